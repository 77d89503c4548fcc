/*
 * Builds, once at class load, three int arrays that map enum ordinals to dense case numbers from
 * 1, so switches elsewhere can branch on table[value.ordinal()]. Each array is sized by its enum's
 * values().length, so any constant not listed keeps 0 and falls to a default branch.
 */
package app.content;

import zallato.fun.myroute.data.entity.common.BizCompany;

import ticket.TicketProvider;

import transit.LinkType;

// Ordinal lookup tables for switches over LinkType, BizCompany and TicketProvider.
public abstract class LinkTypeSwitchMap {
    public static final int[] $SwitchMap$transit$LinkType;
    public static final int[] $SwitchMap$zallato$fun$myroute$data$entity$common$BizCompany;
    public static final int[] $SwitchMap$ticket$TicketProvider;

    static {
        // Example: if EXTERNAL_APP had ordinal 2, is[2] would become 3 and a switch on it would
        // take its third case.
        int[] is = new int[LinkType.values().length];
        // Each assignment has its own try, so a constant absent at run time raises
        // NoSuchFieldError that only leaves its slot 0 instead of failing class initialization.
        try {
            is[LinkType.WEB_VIEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[LinkType.EXTERNAL_BROWSER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[LinkType.EXTERNAL_APP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[LinkType.IN_APP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$transit$LinkType = is;
        // The nine listed BizCompany constants get 1 through 9 in the order written.
        int[] is1 = new int[BizCompany.values().length];
        try {
            is1[BizCompany.TOYOTA_SHARE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[BizCompany.MERCHARI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[BizCompany.MERCHARI_KUMAMOTO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[BizCompany.PIPPA_PIP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is1[BizCompany.PIPPA_PTK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is1[BizCompany.PIPPA_PTS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is1[BizCompany.SMART_EX_PRESS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is1[BizCompany.MOBILITY_TECHNOLOGIES.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is1[BizCompany.DAIICHI_KOUTSU_SANGYO.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$zallato$fun$myroute$data$entity$common$BizCompany = is1;
        // The four listed TicketProvider constants get 1 through 4.
        int[] is2 = new int[TicketProvider.values().length];
        try {
            is2[TicketProvider.IDONEO_CPM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is2[TicketProvider.IDONEO_MPM_CPM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is2[TicketProvider.MULTI_PASS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is2[TicketProvider.OMRON.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ticket$TicketProvider = is2;
    }
}
