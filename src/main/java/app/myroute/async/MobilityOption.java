/*
 * Describes a mobility choice by its label and icon resource ids and a sort rank.
 */
package app.myroute.async;

public interface MobilityOption {
    int getLabelRes();

    int getIconRes();

    int getOrder();
}
