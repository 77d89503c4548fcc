/*
 * Composable lock guide content and a color helper. LockGuideContent lays out a column with a 40
 * spacer, a card, a 24 spacer and a second card, both from UnlockGuideKt.UnlockGuideCard. It wraps
 * these in a restart group so the composer can skip or rerun them. scaleDuration lowers the alpha
 * of a packed color value by a factor.
 */
package app.core2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import app.compose.util.Arrangements;
import app.compose.util.ColumnMeasurePolicy;
import app.compose.util.RememberedHolder;
import app.compose.util.SizeModifiers;
import app.compose.util.Spacers;
import app.mycollection.ActionLambda;
import graphics.ColorValue2;
import jp.co.toyota.myroute.R;
import node.ComposeNodeFactories;
import node.ComposeNodeFactory;
import runtime.snapshot.ComposeUtils;
import runtime.snapshot.Composer;
import runtime.snapshot.ScopeUpdateScope;
import ui.modifier.Alignments;
import ui.modifier.BoxLayout;
import ui.modifier.Modifier2;

public abstract class LockGuideScreens {

  public static final void LockGuideContent(
      Modifier modifier3,
      Composer composer,
      int i) {
    Composer composerImpl = composer;
    composerImpl.startRestartGroup(1190132008);
    // The body runs only when shouldExecute allows it, based on the low two bits of i. Otherwise
    // skipToGroupEnd keeps the previous output of this group unchanged.
    if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
      // Column measure policy built from top arrangement and start alignment; it is applied to the
      // node below.
      ColumnMeasurePolicy columnMeasurePolicyRememberColumnMeasurePolicy = RememberedHolder.rememberKeyed(Arrangements.top, Alignments.start, composerImpl, 48);
      long j = composerImpl.compoundKeyHash;
      CompositionLocalMap composerImpl2 = composerImpl.getCurrentCompositionLocalMap();
      Modifier modifier32 = BoxLayout.materialize(modifier3, composerImpl);
      ComposeNodeFactory function0 = ComposeNodeFactories.constructor;
      composerImpl.startReusableNode();
      // On first insertion a new node is made from the constructor factory; on recomposition the
      // existing node is reused.
      if (composerImpl.inserting) {
        composerImpl.createNode(function0);
      } else {
        composerImpl.useNode();
      }
      // Node properties are set in this order: measure policy, composition locals, key hash,
      // initializer, then the modifier materialized from modifier3.
      ComposeUtils.set(columnMeasurePolicyRememberColumnMeasurePolicy, ComposeNodeFactories.setMeasurePolicy, composerImpl);
      ComposeUtils.set(composerImpl2, ComposeNodeFactories.setCompositionLocalMap, composerImpl);
      ComposeUtils.set(Long.hashCode(j), ComposeNodeFactories.setCompositeKeyHash, composerImpl);
      ComposeUtils.initialize(ComposeNodeFactories.nodeInitializer, composerImpl);
      ComposeUtils.set(modifier32, ComposeNodeFactories.setModifier, composerImpl);
      Spacers.spacer(SizeModifiers.height(Modifier2.empty, 40), composerImpl);
      int i22 = R.drawable.use_step4_1_app_1;
      // The first card shows two string resources, manually_lock and locking_method.
      UnlockGuideKt.UnlockGuideCard(i22, null, null, R.string.manually_lock, R.string.locking_method, composerImpl, 27654, 6);
      Spacers.spacer(SizeModifiers.height(Modifier2.empty, 24), composerImpl);
      // The second card passes only resume_use and leaves its last resource argument null.
      UnlockGuideKt.UnlockGuideCard(R.drawable.use_step4_2_app_1, null, null, R.string.resume_use, null, composerImpl, 3078, 22);
      // Closes the node opened by startReusableNode; these two calls must stay paired.
      composerImpl.end(true);
    } else {
      composerImpl.skipToGroupEnd();
    }
    // A non-null scope gets an ActionLambda holding the same modifier and flags, which the
    // composer can use to rerun this group.
    ScopeUpdateScope composerImpl3 = composerImpl.endRestartGroup();
    if (composerImpl3 != null) {
      composerImpl3.block = new ActionLambda(modifier3, i, 19);
    }
  }

  /**
   * Returns j unchanged when f is NaN or at least 1. Otherwise it multiplies ColorValue2.alpha(j)
   * by f and passes that with j to ColorValue2.copyWithAlpha; for example, f 0.5 halves the alpha
   * read from j.
   */
  public static final long scaleDuration(float f, long j) {
    if (Float.isNaN(f)) {
      return j;
    }
    if (f >= 1.0f) {
      return j;
    }
    return ColorValue2.copyWithAlpha(ColorValue2.alpha(j) * f, j);
  }
}
