/*
 * A single ResultConsumer whose kind, fixed at construction, chooses how a result is applied to
 * the stored target. Kind 0 only checks the main thread. Kind 1 posts a relative rotation for each
 * NodeRequest in a map. Kind 2 logs and releases a surface. Kind 3 forwards the result to a
 * repository, and any other kind hands it to a ValueListener. Each branch casts the target and
 * result to the types it expects, so a mismatched pair throws ClassCastException.
 */
package camera;

import app.adapters.TaggedDispatcher;
import capture.Alignment;
import capture.BenefitReserveController;
import components.ComponentBuilder;
import disposal.Releasable;
import graphics.AvailableArea2;
import items.ItemListState;
import listeners.CoroutineScopeHolder;
import listeners.ValueListener;
import app.ui7.LogUploader;
import nodes.AccountTypeRepository;
import nodes.NodeRequest;
import notices.AccountNoticeRepository;
import pool.ResultConsumer;
import app.camera.util.TransformUtils;

import java.util.Map;
import java.util.Set;

public final class ConfirmationAction implements ResultConsumer {
    public final int kind;
    public final Object target;

    public ConfirmationAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object result) {
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0: {
                TaggedDispatcher tagged = (TaggedDispatcher) target;
                CameraResult area = (CameraResult) result;
                // getClass throws NullPointerException when the target is null, before the
                // main-thread check.
                tagged.getClass();

                ComponentBuilder.checkMainThread();
                break;
            }
            case 1: {
                Map map = (Map) target;
                BenefitReserveController controller = (BenefitReserveController) result;

                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    AvailableArea2 area = (AvailableArea2) entry.getKey();
                    // The rotation is the controller's degrees minus the area's, negated when
                    // mirrored, then normalised; e.g. 90 against 0 while mirrored gives -90 before
                    // normalising.
                    int angle = controller.rotationDegrees - area.rotationDegrees;
                    
                    if (area.mirroring) {
                        angle = -angle;
                    }
                    angle = TransformUtils.normalizeDegrees(angle);
                    
                    NodeRequest request = (NodeRequest) entry.getValue();
                    request.getClass();
                    
                    // One AccountTypeRepository is posted to the main thread per entry, carrying
                    // the request, the angle and -1.
                    ComponentBuilder.runOnMain(new AccountTypeRepository(request, angle, -1));
                }
                break;
            }
            case 2: {
                Releasable target2 = (Releasable) target;
                Alignment alignment = (Alignment) result;
                
                LogUploader.logDebug("SurfaceViewImpl", "Safe to release surface.");
                
                // A null target is skipped after the log line.
                if (target2 != null) {
                    target2.release();
                }
                break;
            }
            case 3: {
                AccountNoticeRepository repository = (AccountNoticeRepository) target;
                Alignment alignment = (Alignment) result;
                repository.onResult(alignment);
                break;
            }
            default: {
                // Every kind other than 0 to 3 lands here, including negative values.
                CoroutineScopeHolder holder = (CoroutineScopeHolder) target;
                ItemListState state = (ItemListState) result;
                ValueListener listener = (ValueListener) holder;
                listener.onValue(state);
                break;
            }
        }
    }
}
