/*
 * Binds a mobility detail screen to a MobilityViewModel. The Mobility in the model's state flow
 * supplies names, notes and a guide URL that set the header and two text views and choose the
 * visibility of the divider, action button and footer. setModel marks bit 8, n() turns id 1 into
 * bit 2, and k() sets bit 16 for a full refresh; c() takes and clears these bits under the lock
 * and runs only the groups whose masks match. The two includes registered in INCLUDES have their
 * d(), i(), k() and r() called from the same-named methods.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.progress.PlayerControlHolder;

import jp.co.toyota.myroute.R;

import zallato.fun.myroute.data.entity.common.Mobility;

import reserve.ui.MobilityViewModel;

import app.ui7.qf_2;

import androidx.appcompat.content.res.AppCompatResources;

public final class MobilityDetailBinding extends AbstractRouteListBinding {
    public static final pr.b_2 INCLUDES;
    /**
     * Ties four view ids to slots 9 to 12; slots 7 and 8 come from the INCLUDES entries instead.
     */
    public static final SparseIntArray VIEW_IDS;
    public androidx.appcompat.widget.b_2 mobilityHolder;
    public long dirtyFlags = -1L;
    public final View divider;

    public MobilityDetailBinding(View view) {
        this(view, p6.k.m(view, 13, INCLUDES, VIEW_IDS));
    }

    /**
     * Slot order: 0 root layout, 1 and 6 LinearLayouts, 2, 3 and 12 TextViews, 4 the
     * MaterialButton, 5 the divider, 7 and 8 the included bindings, 9 the ComposeView, 11 the
     * RecyclerView.
     */
    private MobilityDetailBinding(View view, Object[] views) {
        super(view, (LinearLayout) views[1],
                (LinearLayout) views[6], (TextView) views[2], (TextView) views[3], (TextView) views[12],
                (ComposeView) views[9], (RecyclerView) views[11], (CardItemBindingBase) views[8],
                (MaterialButton) views[4], (PlayerControlHolder) views[7], null);
        if (headerBinding != null) {
            headerBinding.j = this;
        }
        ((ConstraintLayout) views[0]).setTag(null);
        divider = (View) views[5];
        divider.setTag(null);
        if (includeBinding != null) {
            includeBinding.j = this;
        }
        container.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        actionButton.setTag(null);
        footerLayout.setTag(null);
        s(view);
        k();
    }

    @Override
    public final void c() {
        boolean hasGuideUrl = false;
        int navigationVisibility = 0;
        int primaryIconVisibility = 0;
        int supplementVisibility = 0;
        String namePrimary = null;
        String supplementInfo = null;
        String secondHeader = null;
        String titleText = null;
        long flags;
        boolean emptySupplement = false;
        kotlinx.coroutines.flow.MutableStateFlow mobilityState = null;
        androidx.appcompat.widget.b_2 clickListener = null;
        // Reading and zeroing in one locked block keeps any bit that n() or setModel sets
        // afterwards for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MobilityViewModel mobilityStateHolder = model;

        // 26 is 16 | 8 | 2, so a full refresh, a new model or bit 2 from n() each recompute every
        // derived value below.
        if ((flags & 26L) != 0L) {
            if (mobilityStateHolder != null) {
                mobilityState = mobilityStateHolder.getMobility();
            }

            p6.l.b(this, 1, mobilityState);
            Mobility mobilityValue = null;
            if (mobilityState != null) {
                mobilityValue = (Mobility) mobilityState.getValue();
            }

            // With a null model, flow or Mobility, all four strings stay null: the texts receive
            // null and the action button is hidden.
            if (mobilityValue != null) {
                namePrimary = mobilityValue.getBizGroupName();
                supplementInfo = mobilityValue.getNotes();
                secondHeader = mobilityValue.getBizName();
                // titleText holds the guide URL; its only use is choosing the action button's
                // visibility.
                titleText = mobilityValue.getMobilityGuideUrl();
            }

            if (supplementInfo != null) {
                emptySupplement = supplementInfo.isEmpty();
            }

            if ((flags & 26L) != 0L) {
                if (emptySupplement) {
                    flags |= 256L;
                } else {
                    flags |= 128L;
                }
            }

            int guideUrlLength = 0;
            if (titleText != null) {
                guideUrlLength = titleText.length();
            }

            // Example: a guide URL of "" has length 0, so hasGuideUrl is false and the action
            // button is GONE, as for a null URL.
            hasGuideUrl = guideUrlLength != 0;
            if ((flags & 26L) != 0L) {
                if (hasGuideUrl) {
                    flags |= 64L;
                } else {
                    flags |= 32L;
                }
            }

            if ((flags & 26L) != 0L) {
                if (!emptySupplement) {
                    flags |= 1024L;
                } else {
                    flags |= 512L;
                }
            }

            // Null notes leave emptySupplement false. The footer then shows and the divider is
            // hidden, the same as for non-empty notes.
            supplementVisibility = !emptySupplement ? View.VISIBLE : View.GONE;

            if (hasGuideUrl) {
                navigationVisibility = View.VISIBLE;
            } else {
                navigationVisibility = View.GONE;
            }

            // The back-button listener is created once and re-pointed at the current model
            if ((flags & 24L) != 0L && mobilityStateHolder != null) {
                clickListener = mobilityHolder;
                if (clickListener == null) {
                    clickListener = new androidx.appcompat.widget.b_2(7);
                    mobilityHolder = clickListener;
                }
                clickListener.e = mobilityStateHolder;
            }

            // The divider follows the reverse of the footer's rule: notes of "" show the divider
            // and hide the footer.
            primaryIconVisibility = emptySupplement ? View.VISIBLE : View.GONE;
        }

        // Bit 16 comes only from k(), so the back icon, enabled states and empty secondary text
        // are pushed once per full refresh, not on each model change.
        if ((flags & 16L) != 0L) {
            headerBinding.setPrimaryIcon(AppCompatResources.getDrawable(this.e.getContext(),
                    R.drawable.ic_common_back));
            headerBinding.setQuaternaryEnabled(Boolean.TRUE);
            headerBinding.setPrimaryEnabled(Boolean.FALSE);
            headerBinding.setSecondaryText("");
        }

        // Also runs on bit 8, so a new model replaces the header's listener; when the model is
        // null the listener passed is null.
        if ((flags & 24L) != 0L) {
            headerBinding.setPrimaryClickListener(clickListener);
        }

        if ((flags & 26L) != 0L) {
            headerBinding.setPrimaryText(secondHeader);
            divider.setVisibility(primaryIconVisibility);
            qf_2.b(titleView, secondHeader);
            qf_2.b(subtitleView, namePrimary);
            actionButton.setVisibility(navigationVisibility);
            footerLayout.setVisibility(supplementVisibility);
        }

        headerBinding.d();
        includeBinding.d();
    }

    @Override
    public final boolean i() {
        // Pending if this binding's own flags are non-zero; otherwise headerBinding is asked, then
        // includeBinding.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        if (headerBinding.i()) return true;
        if (includeBinding.i()) return true;
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 16L;
        }
        headerBinding.k();
        includeBinding.k();
        p();
    }

    @Override
    public final boolean n(int id, int index, Object value) {
        // Maps id 0 to bit 1, id 1 to bit 2 and id 2 to bit 4, each only for index 0; any other id
        // or index returns false with the flags untouched. Each cast runs before the index check,
        // so a value of the wrong type throws ClassCastException even for a non-zero index.
        switch (id) {
            case 0:
                PlayerControlHolder holder = (PlayerControlHolder) value;

                if (index != 0) {
                    break;
                }
                synchronized (this) {
                    dirtyFlags |= 1L;
                    return true;
                }
            case 1:
                kotlinx.coroutines.flow.MutableStateFlow state = (kotlinx.coroutines.flow.MutableStateFlow) value;

                if (index != 0) {
                    break;
                }
                synchronized (this) {
                    dirtyFlags |= 2L;
                    return true;
                }
            case 2:
                CardItemBindingBase binding = (CardItemBindingBase) value;

                if (index != 0) {
                    break;
                }
                synchronized (this) {
                    dirtyFlags |= 4L;
                    return true;
                }
        }
        return false;
    }

    @Override
    public final void r(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.r(lifecycleOwner);
        headerBinding.r(lifecycleOwner);
        includeBinding.r(lifecycleOwner);
    }

    @Override
    public final boolean t(Object value) {
        return false;
    }

    @Override
    public final void setModel(MobilityViewModel value) {
        // The model is written before bit 8 is set under the lock, so a c() that takes that bit
        // also reads the new model.
        model = value;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        a(64);
        p();
    }

    static {
        // 13 matches the slots the public constructor reads. The bar header layout is registered
        // for slot 7 and the round-border image layout for slot 8, the slots the constructor casts
        // to PlayerControlHolder and CardItemBindingBase.
        INCLUDES = new pr.b_2(13, 20);
        String[] includedVerticalWeight = new String[]{"layout_bar_header_common"};
        INCLUDES.b0(0, includedVerticalWeight, new int[]{7},
                new int[]{R.layout.layout_bar_header_common});
        String[] includedBoxMethod = new String[]{"layout_horizontal_round_border_image_view"};
        INCLUDES.b0(1, includedBoxMethod, new int[]{8},
                new int[]{R.layout.layout_horizontal_round_border_image_view});

        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.reserveButtonComposeView, 9);
        VIEW_IDS.put(R.id.reserve_area, 10);
        VIEW_IDS.put(R.id.recyclerView_ticket_amount, 11);
        VIEW_IDS.put(R.id.user_guide, 12);
    }
}
