/*
 * Runs one shared attach, context, component and inflater sequence for eight fragment kinds,
 * chosen by the integer passed to the constructor. The constructor gives the superclass a
 * view-binding inflater for that kind. onAttach builds a context wrapper once, then runs a
 * one-time injection step guarded by the injected flag. a() lazily creates the single
 * componentManager under a lock, and the injection step reads its result. getContext and
 * onGetLayoutInflater hand out fn.h_2 wrappers, so code that inflates views or asks for a context
 * sees the wrapped form.
 */
package app.fragment.handler;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.handler.MySpotBindingInflater;
import app.handler.MySpotInjector;

import zallato.fun.myroute.view.fragment.myspot.MySpotFragment;
import zallato.fun.myroute.view.fragment.benefit.coupon.CouponDetailFragment;
import zallato.fun.myroute.view.fragment.benefit.myticket.TicketDetailFragment;
import zallato.fun.myroute.view.fragment.benefit.myticket.reserve.share.ShareReserveMapFragment;
import zallato.fun.myroute.view.fragment.route.RouteDetailFragment;
import zallato.fun.myroute.view.fragment.route.RouteEditFragment;
import zallato.fun.myroute.view.fragment.route.ViewOnAMapFragment;
import zallato.fun.myroute.view.fragment.mystation.MyStationLinkDetailBusOperationFragment;

import app.coupon.detail.FragmentCouponDetailInflater;
import app.coupon.detail.CouponDetailInjector;

import app.ticket.ui.TicketDetailBindingInflater;
import app.ticket.ui.TicketMarkerTwo;

import app.reservation.ShareReserveMapBindingInflater;
import app.reservation.ShareReserveMapInjector;

import app.lifecycle.ext.i1_2;

import app.ui7.ld_2;

import app.core2.s6_2;

import dagger.hilt.internal.Preconditions;

import app.map.support.RouteEditInjector;
import app.map.support.RouteDetailInjector;
import app.map.support.ViewOnAMapInflater;
import app.map.support.ViewOnAMapInjector;
import app.map.support.RouteEditBindingInflater;
import app.map.support.RouteDetailBindingInflater;

import app.di5.FragmentComponent;

import app.analytics2.KarteClient;

import viewbinding.ViewBindingFragment;

/**
 * Every switch in this class reads componentKind, and every branch shares one set of fields, so an
 * instance only ever follows one kind's path. Kinds 0 to 6 have their own cases, and 7 or any
 * other value falls to default.
 */
public abstract class BaseInjectFragment extends ViewBindingFragment implements hn.b_2 {
    /**
     * volatile lets a thread that skips the lock in the double-checked creation see a fully built
     * manager. It stays null until the first call to a() or one of the componentFor methods.
     */
    public volatile fn.f_2 componentManager;
    // Selects which fragment subclass this instance backs.
    public final int componentKind;
    /**
     * The single monitor that every lazy creation of componentManager locks on, so no two
     * creations can interleave.
     */
    public final Object componentLock = new Object();
    /**
     * Set once, together with contextWrapper, from ld_2.a(super.getContext()). When true,
     * getContext returns the wrapper even while the superclass context is null.
     */
    public boolean disableGetContext;
    /**
     * Makes the injection step in onAttach run at most once per instance, even if either onAttach
     * overload is called again or both are called.
     */
    public boolean injected = false;
    /**
     * Created lazily by the ensure methods and never replaced after that. The Activity overload of
     * onAttach compares it against the activity passed in.
     */
    public android.content.ContextWrapper contextWrapper;

    /**
     * Calls super first, so the superclass has handled the attach before the ensure method reads
     * super.getContext() to build the wrapper. Only after the wrapper exists does the injection
     * step call a().
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        switch (componentKind) {
            case 0:
                ensureMyStationLinkDetailContext();
                // The flag is set before a() is called, so a failing cast or a null component
                // still leaves injected true and the step is not retried.
                if (!this.injected) {
                    this.injected = true;
                    MyStationLinkInjector injector = (MyStationLinkInjector) a();
                    MyStationLinkDetailBusOperationFragment fragment = (MyStationLinkDetailBusOperationFragment) this;
                    // getClass() on a null reference throws NullPointerException, so this line
                    // fails fast when a() returned null. Nothing is assigned into the fragment for
                    // this kind.
                    injector.getClass();
                    break;
                }
                break;
            case 1:
                ensureMySpotContext();
                if (!this.injected) {
                    this.injected = true;
                    MySpotInjector injector = (MySpotInjector) a();
                    MySpotFragment fragment = (MySpotFragment) this;
                    injector.getClass();
                    break;
                }
                break;
            case 2:
                // Kind 2 is the only case that leaves the inline flag check to injectCouponDetail,
                // which also guards with injected.
                ensureCouponDetailContext();
                injectCouponDetail();
                break;
            case 3:
                ensureTicketDetailContext();
                if (!this.injected) {
                    this.injected = true;
                    TicketMarkerTwo injector = (TicketMarkerTwo) a();
                    TicketDetailFragment fragment = (TicketDetailFragment) this;
                    injector.getClass();
                    break;
                }
                break;
            case 4:
                ensureShareReserveMapContext();
                if (!this.injected) {
                    this.injected = true;
                    ShareReserveMapInjector injector = (ShareReserveMapInjector) a();
                    ShareReserveMapFragment fragment = (ShareReserveMapFragment) this;
                    injector.getClass();
                    break;
                }
                break;
            case 5:
                ensureRouteDetailContext();
                if (!this.injected) {
                    this.injected = true;
                    RouteDetailInjector injector = (RouteDetailInjector) a();
                    RouteDetailFragment fragment = (RouteDetailFragment) this;
                    injector.getClass();
                    break;
                }
                break;
            case 6:
                ensureRouteEditContext();
                if (!this.injected) {
                    this.injected = true;
                    RouteEditInjector injector = (RouteEditInjector) a();
                    RouteEditFragment fragment = (RouteEditFragment) this;
                    injector.getClass();
                    break;
                }
                break;
            default:
                ensureViewOnAMapContext();
                if (!this.injected) {
                    this.injected = true;
                    ViewOnAMapInjector injector = (ViewOnAMapInjector) a();
                    ViewOnAMapFragment fragment = (ViewOnAMapFragment) this;
                    injector.getClass();
                    break;
                }
                break;
        }

    }

    /**
     * Applies the same per-kind steps as the Context overload, preceded in every case by a check
     * against a wrapper from an earlier attach.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        switch (componentKind) {
            case 0:
                // Passes on the first attach, while contextWrapper is still null. Later it passes
                // only when fn.f_2.c of the existing wrapper is the very same activity object, and
                // otherwise throws with the given message before the wrapper or flag is touched.
                Preconditions.checkState(this.contextWrapper == null || fn.f_2.c(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureMyStationLinkDetailContext();
                if (!this.injected) {
                    this.injected = true;
                    MyStationLinkInjector injector = (MyStationLinkInjector) a();
                    MyStationLinkDetailBusOperationFragment fragment = (MyStationLinkDetailBusOperationFragment) this;
                    injector.getClass();
                    break;
                }
                break;
            case 1:
                Preconditions.checkState(this.contextWrapper == null || fn.f_2.c(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureMySpotContext();
                if (!this.injected) {
                    this.injected = true;
                    MySpotInjector injector = (MySpotInjector) a();
                    MySpotFragment fragment = (MySpotFragment) this;
                    injector.getClass();
                    break;
                }
                break;
            case 2:
                Preconditions.checkState(this.contextWrapper == null || fn.f_2.c(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureCouponDetailContext();
                injectCouponDetail();
                break;
            case 3:
                Preconditions.checkState(this.contextWrapper == null || fn.f_2.c(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureTicketDetailContext();
                if (!this.injected) {
                    this.injected = true;
                    TicketMarkerTwo injector = (TicketMarkerTwo) a();
                    TicketDetailFragment fragment = (TicketDetailFragment) this;
                    injector.getClass();
                    break;
                }
                break;
            case 4:
                Preconditions.checkState(this.contextWrapper == null || fn.f_2.c(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureShareReserveMapContext();
                if (!this.injected) {
                    this.injected = true;
                    ShareReserveMapInjector injector = (ShareReserveMapInjector) a();
                    ShareReserveMapFragment fragment = (ShareReserveMapFragment) this;
                    injector.getClass();
                    break;
                }
                break;
            case 5:
                Preconditions.checkState(this.contextWrapper == null || fn.f_2.c(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureRouteDetailContext();
                if (!this.injected) {
                    this.injected = true;
                    RouteDetailInjector injector = (RouteDetailInjector) a();
                    RouteDetailFragment fragment = (RouteDetailFragment) this;
                    injector.getClass();
                    break;
                }
                break;
            case 6:
                Preconditions.checkState(this.contextWrapper == null || fn.f_2.c(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureRouteEditContext();
                if (!this.injected) {
                    this.injected = true;
                    RouteEditInjector injector = (RouteEditInjector) a();
                    RouteEditFragment fragment = (RouteEditFragment) this;
                    injector.getClass();
                    break;
                }
                break;
            default:
                Preconditions.checkState(this.contextWrapper == null || fn.f_2.c(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureViewOnAMapContext();
                if (!this.injected) {
                    this.injected = true;
                    ViewOnAMapInjector injector = (ViewOnAMapInjector) a();
                    ViewOnAMapFragment fragment = (ViewOnAMapFragment) this;
                    injector.getClass();
                    break;
                }
                break;
        }
    }

    /**
     * Any int is accepted. 0 to 7 map to distinct inflaters, while values outside that range get
     * the kind-0 inflater but follow the default branch everywhere else.
     */
    public BaseInjectFragment(int componentKind) {
        // inflaterFor is static because no instance field, componentKind included, can be read
        // before the superclass constructor returns.
        super(inflaterFor(componentKind));
        this.componentKind = componentKind;
    }

    /**
     * Maps a kind to the inflater object handed to ViewBindingFragment. For example, 3 returns
     * TicketDetailBindingInflater.INFLATER and 7 returns ViewOnAMapInflater.inflater.
     */
    private static Object inflaterFor(int componentKind) {
        switch (componentKind) {
            case 0:
                return InflaterFunction.inflater;
            case 1:
                return MySpotBindingInflater.INSTANCE;
            case 2:
                return FragmentCouponDetailInflater.INFLATER;
            case 3:
                return TicketDetailBindingInflater.INFLATER;
            case 4:
                return ShareReserveMapBindingInflater.INSTANCE;
            case 5:
                return RouteDetailBindingInflater.INFLATER;
            case 6:
                return RouteEditBindingInflater.INSTANCE;
            case 7:
                return ViewOnAMapInflater.inflater;
        }
        // Reached for any kind outside 0 to 7, for example -1 or 8, which then share kind 0's
        // inflater.
        return InflaterFunction.inflater;
    }

    /**
     * Double-checked creation used for kind 3. The unlocked null test skips locking once the
     * manager exists, and the test inside the lock stops two threads that both saw null from each
     * making one.
     */
    private final Object componentForTicketDetail() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // The manager receives this fragment, and it is created once and then shared
                    // by every later call to a().
                    this.componentManager = new fn.f_2(this);
                }
            }
        }
        // Whatever fn.f_2.a() returns is passed straight back to a(), which the onAttach cases
        // then cast to their injector type.
        return this.componentManager.a();
    }

    /**
     * Same locked lazy creation for kind 4, writing the same componentManager field. Whichever
     * path runs first creates the one instance.
     */
    private final Object componentForShareReserveMap() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new fn.f_2(this);
                }
            }
        }
        return this.componentManager.a();
    }

    /**
     * Same locked lazy creation for kind 5, sharing componentManager and componentLock with every
     * other path.
     */
    private final Object componentForRouteDetail() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new fn.f_2(this);
                }
            }
        }
        return this.componentManager.a();
    }

    /**
     * Same locked lazy creation for kind 6. Its body is identical to the other componentFor
     * methods.
     */
    private final Object componentForRouteEdit() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new fn.f_2(this);
                }
            }
        }
        return this.componentManager.a();
    }

    /**
     * Implements hn.b_2. Every branch ends in componentManager.a(), either inline for kinds 0 to 2
     * and the default, or through a per-kind helper for 3 to 6, so the result does not depend on
     * which branch creates the manager.
     */
    @Override
    public final Object a() {
        switch (componentKind) {
            case 0:
            case 1:
            case 2:
                // Same two-step null check as the helper methods. Without the inner test, two
                // threads racing here could each build a manager.
                if (this.componentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.componentManager == null) {
                            this.componentManager = new fn.f_2(this);
                        }
                    }
                }
                return this.componentManager.a();
            case 3:
                return componentForTicketDetail();
            case 4:
                return componentForShareReserveMap();
            case 5:
                return componentForRouteDetail();
            case 6:
                return componentForRouteEdit();
            default:
                if (this.componentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.componentManager == null) {
                            this.componentManager = new fn.f_2(this);
                        }
                    }
                }
                return this.componentManager.a();
        }
    }

    /**
     * Every branch takes the same two steps, and only the ensure method it calls differs, with all
     * ensure bodies identical.
     */
    @Override
    public final Context getContext() {
        switch (componentKind) {
            case 0:
                // Returns null only when the superclass has no context and disableGetContext is
                // false. If disableGetContext is true, the code goes on to return the wrapper made
                // at an earlier attach.
                if (super.getContext() == null && !this.disableGetContext) {
                    return null;
                }
                // Builds the wrapper if this is the first call, so getContext can create it even
                // before onAttach when super.getContext() is already non-null.
                ensureMyStationLinkDetailContext();
                return this.contextWrapper;
            case 1:
                if (super.getContext() == null && !this.disableGetContext) {
                    return null;
                }
                ensureMySpotContext();
                return this.contextWrapper;
            case 2:
                if (super.getContext() == null && !this.disableGetContext) {
                    return null;
                }
                ensureCouponDetailContext();
                return this.contextWrapper;
            case 3:
                if (super.getContext() == null && !this.disableGetContext) {
                    return null;
                }
                ensureTicketDetailContext();
                return this.contextWrapper;
            case 4:
                if (super.getContext() == null && !this.disableGetContext) {
                    return null;
                }
                ensureShareReserveMapContext();
                return this.contextWrapper;
            case 5:
                if (super.getContext() == null && !this.disableGetContext) {
                    return null;
                }
                ensureRouteDetailContext();
                return this.contextWrapper;
            case 6:
                if (super.getContext() == null && !this.disableGetContext) {
                    return null;
                }
                ensureRouteEditContext();
                return this.contextWrapper;
            default:
                if (super.getContext() == null && !this.disableGetContext) {
                    return null;
                }
                ensureViewOnAMapContext();
                return this.contextWrapper;
        }
    }

    /**
     * All eight branches are identical. Each passes this fragment and the superclass's default
     * factory to s6_2.a and returns its result as the factory.
     */
    @Override
    public final i1_2 getDefaultViewModelProviderFactory() {
        switch (componentKind) {
            case 0:
                return s6_2.a(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return s6_2.a(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return s6_2.a(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return s6_2.a(this, super.getDefaultViewModelProviderFactory());
            case 4:
                return s6_2.a(this, super.getDefaultViewModelProviderFactory());
            case 5:
                return s6_2.a(this, super.getDefaultViewModelProviderFactory());
            case 6:
                return s6_2.a(this, super.getDefaultViewModelProviderFactory());
            default:
                return s6_2.a(this, super.getDefaultViewModelProviderFactory());
        }
    }
    
    /**
     * Takes the superclass's inflater and returns a clone whose context is an fn.h_2 built from
     * that inflater and this fragment, so views inflated through it see the wrapped context. The
     * steps are the same for every kind.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        switch (componentKind) {
            case 0:
                LayoutInflater inflater0 = super.onGetLayoutInflater(bundle);
                return inflater0.cloneInContext(
                        new fn.h_2(inflater0, (BaseInjectFragment) this));
            case 1:
                LayoutInflater inflater1 = super.onGetLayoutInflater(bundle);
                return inflater1.cloneInContext(
                        new fn.h_2(inflater1, (BaseInjectFragment) this));
            case 2:
                LayoutInflater inflater2 = super.onGetLayoutInflater(bundle);
                return inflater2.cloneInContext(
                        new fn.h_2(inflater2, (BaseInjectFragment) this));
            case 3:
                LayoutInflater inflater3 = super.onGetLayoutInflater(bundle);
                return inflater3.cloneInContext(
                        new fn.h_2(inflater3, (BaseInjectFragment) this));
            case 4:
                LayoutInflater inflater4 = super.onGetLayoutInflater(bundle);
                return inflater4.cloneInContext(
                        new fn.h_2(inflater4, (BaseInjectFragment) this));
            case 5:
                LayoutInflater inflater5 = super.onGetLayoutInflater(bundle);
                return inflater5.cloneInContext(
                        new fn.h_2(inflater5, (BaseInjectFragment) this));
            case 6:
                LayoutInflater inflater6 = super.onGetLayoutInflater(bundle);
                return inflater6.cloneInContext(
                        new fn.h_2(inflater6, (BaseInjectFragment) this));
            default:
                LayoutInflater inflater7 = super.onGetLayoutInflater(bundle);
                return inflater7.cloneInContext(
                        new fn.h_2(inflater7, (BaseInjectFragment) this));
        }
    }

    /**
     * Only the first call on an instance does anything. Later calls keep the existing wrapper and
     * flag even if super.getContext() has changed.
     */
    public void ensureShareReserveMapContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new fn.h_2(super.getContext(), this);
            // Computed in the same step as the wrapper, so the flag and the wrapper always come
            // from one superclass context.
            this.disableGetContext = ld_2.a(super.getContext());
        }
    }

    /**
     * Same once-only creation of the wrapper and flag, used by kind 5.
     */
    public void ensureRouteDetailContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new fn.h_2(super.getContext(), this);
            this.disableGetContext = ld_2.a(super.getContext());
        }
    }

    /**
     * Same once-only creation of the wrapper and flag, used by kind 6.
     */
    public void ensureRouteEditContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new fn.h_2(super.getContext(), this);
            this.disableGetContext = ld_2.a(super.getContext());
        }
    }

    /**
     * Same once-only creation of the wrapper and flag, used by kind 7 and by any value outside 0
     * to 6.
     */
    public void ensureViewOnAMapContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new fn.h_2(super.getContext(), this);
            this.disableGetContext = ld_2.a(super.getContext());
        }
    }

    /**
     * Same once-only creation of the wrapper and flag, used by kind 0.
     */
    public void ensureMyStationLinkDetailContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new fn.h_2(super.getContext(), this);
            this.disableGetContext = ld_2.a(super.getContext());
        }
    }

    /**
     * Same once-only creation of the wrapper and flag, used by kind 1.
     */
    public void ensureMySpotContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new fn.h_2(super.getContext(), this);
            this.disableGetContext = ld_2.a(super.getContext());
        }
    }

    /**
     * Same once-only creation of the wrapper and flag, used by kind 2.
     */
    public void ensureCouponDetailContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new fn.h_2(super.getContext(), this);
            this.disableGetContext = ld_2.a(super.getContext());
        }
    }

    /**
     * Same once-only creation of the wrapper and flag, used by kind 3.
     */
    public void ensureTicketDetailContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new fn.h_2(super.getContext(), this);
            this.disableGetContext = ld_2.a(super.getContext());
        }
    }


    /**
     * Kind 2's injection step, and the only one that stores something into the fragment. It
     * assumes that a() returns an object that is both a CouponDetailInjector and a
     * FragmentComponent, and that this is a CouponDetailFragment; otherwise a ClassCastException
     * is thrown.
     */
    public void injectCouponDetail() {
        if (!this.injected) {
            this.injected = true;
            // The karteClient field is filled from karteClientProvider.get() on parentComponent,
            // reached through the same component object cast to FragmentComponent. It is set at
            // most once because injected was already flipped above.
            CouponDetailInjector injector = (CouponDetailInjector) a();
            ((CouponDetailFragment) this).karteClient = (KarteClient) ((FragmentComponent) injector).parentComponent.karteClientProvider.get();
        }
    }
}
