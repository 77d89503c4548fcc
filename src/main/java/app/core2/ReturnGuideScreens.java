/*
 * Composable return guide content and small int helpers. ReturnGuideContent lays out a column,
 * separated by fixed-height spacers: a text line, two UnlockGuideCard entries, then a closing text
 * line. ResourceText draws one string resource in the primary body style and the text color of the
 * current theme. Each composable runs inside a restart group, skips its body when shouldExecute
 * says so, and registers a lambda for rerunning. areEqual and hashOf give int equality and
 * hashing.
 */
package app.core2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import app.brush.FontStyle2;
import app.cardregistration.ComposeLambda;
import app.compose.util.Arrangements;
import app.compose.util.ColumnMeasurePolicy;
import app.compose.util.RememberedHolder;
import app.compose.util.SizeModifiers;
import app.compose.util.Spacers;
import app.mycollection.ActionLambda;
import app.ui.compose4.ColorScheme;
import app.ui.compose4.ColorSchemeLocal;
import app.ui.compose4.ComposeText;
import app.ui.compose4.Typography;
import app.ui.compose4.TypographyLocal;
import app.ui7.StringResources;
import app.ui8.ColorTokensKt;
import app.ui8.TextStylesKt;
import jp.co.toyota.myroute.R;
import node.ComposeNodeFactories;
import node.ComposeNodeFactory;
import runtime.snapshot.ComposeUtils;
import runtime.snapshot.Composer;
import runtime.snapshot.ScopeUpdateScope;
import text.TextStyle;
import ui.modifier.Alignments;
import ui.modifier.BoxLayout;
import ui.modifier.Modifier2;

public abstract class  ReturnGuideScreens {

  public static final void ReturnGuideContent(
      Modifier modifier3,
      Composer composer,
      int i) {
    Composer composerImpl = composer;
    composerImpl.startRestartGroup(1253704302);
    // The body runs only when shouldExecute allows it for the low two bits of i. Otherwise
    // skipToGroupEnd reuses the previous output of the group.
    if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
      // Column measure policy from top arrangement and start alignment, set on the node below.
      ColumnMeasurePolicy columnMeasurePolicyRememberColumnMeasurePolicy = RememberedHolder.rememberKeyed(Arrangements.top, Alignments.start, composerImpl, 48);
      long j = composerImpl.compoundKeyHash;
      CompositionLocalMap composerImpl2 = composerImpl.getCurrentCompositionLocalMap();
      Modifier modifier32 = BoxLayout.materialize(modifier3, composerImpl);
      ComposeNodeFactory function0 = ComposeNodeFactories.constructor;
      composerImpl.startReusableNode();
      // When inserting for the first time, a node is created from the constructor factory;
      // otherwise the existing node is reused.
      if (composerImpl.inserting) {
        composerImpl.createNode(function0);
      } else {
        composerImpl.useNode();
      }
      // Properties are applied in a fixed order: measure policy, composition locals, key hash,
      // initializer, then the materialized modifier.
      ComposeUtils.set(columnMeasurePolicyRememberColumnMeasurePolicy, ComposeNodeFactories.setMeasurePolicy, composerImpl);
      ComposeUtils.set(composerImpl2, ComposeNodeFactories.setCompositionLocalMap, composerImpl);
      ComposeUtils.set(Long.hashCode(j), ComposeNodeFactories.setCompositeKeyHash, composerImpl);
      ComposeUtils.initialize(ComposeNodeFactories.nodeInitializer, composerImpl);
      ComposeUtils.set(modifier32, ComposeNodeFactories.setModifier, composerImpl);
      float i22 = 20;
      Spacers.spacer(SizeModifiers.height(Modifier2.empty, i22), composerImpl);
      // Opening line of text; the trailing 6 is passed straight through as ResourceText's flags.
      ResourceText(R.string.manually_lock_bicycle, composerImpl, 6);
      Spacers.spacer(SizeModifiers.height(Modifier2.empty, 20), composerImpl);
      // Both cards pass an image, a label resource and a message resource, leaving the second and
      // last resource arguments null.
      UnlockGuideKt.UnlockGuideCard(R.drawable.ic_docomo_guide_square_operation, null, R.string.square_operation_terminal, R.string.return_completed, null, composerImpl, 3462, 18);
      Spacers.spacer(SizeModifiers.height(Modifier2.empty, 25), composerImpl);
      UnlockGuideKt.UnlockGuideCard(R.drawable.ic_docomo_guide_circle_operation, null, R.string.round_operation_terminal, R.string.return_by_ring_glows_blue, null, composerImpl, 3462, 18);
      // The 20 spacer mirrors the one at the top, so the two text lines sit the same distance from
      // the cards.
      Spacers.spacer(SizeModifiers.height(Modifier2.empty, 20), composerImpl);
      ResourceText(R.string.return_bicycle, composerImpl, 6);
      // Closes the node started by startReusableNode; the two calls must stay paired.
      composerImpl.end(true);
    } else {
      composerImpl.skipToGroupEnd();
    }
    // A non-null scope receives an ActionLambda holding modifier3 and i, the inputs this group is
    // rerun with.
    ScopeUpdateScope scopeUpdateScopeU = composerImpl.endRestartGroup();
    if (scopeUpdateScopeU != null) {
      scopeUpdateScopeU.block = new ActionLambda(modifier3, i, 20);
    }
  }

  public static final void ResourceText(
      int i,
      Composer composer,
      int i2) {
    Composer composerImpl = composer;
    composerImpl.startRestartGroup(-1583395018);
    // Same skip rule as ReturnGuideContent, checked against the low two bits of i2.
    if (composerImpl.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
      // Turns resource id i into text through the composer.
      String strA = StringResources.getString(i, composerImpl);
      TextStyle textStyle = TextStylesKt.primaryBodyStyle((Typography) composerImpl.consume(TypographyLocal.local));
      // The text gets FontStyle2(3), the primary body style from the current Typography, and the
      // text color from the current ColorScheme. The other arguments are 0, null or false, and the
      // final bit mask marks which of them stay at their defaults.
      ComposeText.Text(strA, null, ColorTokensKt.textColor((ColorScheme) composerImpl.consume(ColorSchemeLocal.local)), 0L, null, 0L, null, new FontStyle2(3), 0L, 0, false, 0, 0, null, textStyle, composerImpl, 0, 0, 65018);
    } else {
      composerImpl.skipToGroupEnd();
    }
    ScopeUpdateScope scopeUpdateScopeU = composerImpl.endRestartGroup();
    if (scopeUpdateScopeU != null) {
      // A non-null scope gets a ComposeLambda holding i and i2 as its block, the values this group
      // restarts with.
      scopeUpdateScopeU.block = new ComposeLambda(i, i2, 4);
    }
  }

  /**
   * Plain int comparison, so only identical values match.
   */
  public static final boolean areEqual(int i, int i2) {
    return i == i2;
  }

  /**
   * Integer.hashCode returns the wrapped value itself, so hashOf(42) is 42.
   */
  public static int hashOf(int i) {
    return Integer.valueOf(i).hashCode();
  }
}
