/*
 * Builds the body of a card column in one of two layouts, chosen by mode. One is a form with two
 * input fields and two side-by-side buttons. The other is a balance display with an amount field,
 * a rounded badge with a rate text, a formatted note and one full-width button. Each column and
 * row is emitted by hand in a fixed order: open groups, read density, layout direction and view
 * configuration from composition locals, create or reuse a layout node, set its measure policy and
 * those values, apply the modifier, emit the children, then close the node and groups in reverse.
 * Fields typed Any carry handlers or strings depending on mode, so the constructor used fixes how
 * content casts them.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import app.theme.ComposeDimens
import app.ui.withdraw.WithdrawComposableSingletons
import com.bellenor.diamonds.R
import kotlin.jvm.internal.Lambda

/**
 * Card content lambda. Mode 0 shows the password reset form (new password, OTP and two buttons),
 * mode 1 shows the winnings balance with a withdraw amount field and a withdraw button.
 */
class WalletCardContent private constructor(
    @JvmField val mode: Int,
    @JvmField val fieldValue: String,
    @JvmField val onFieldValueChange: (String) -> Unit,
    @JvmField val callerChanged: Int,
    @JvmField val secondValue: String,
    @JvmField val onClick: () -> Unit,
    @JvmField val textOrChangeHandler: Any,
    @JvmField val textOrClickHandler: Any
) : Lambda<Unit>(3), (ColumnScope, Composer, Int) -> Unit {

    /**
     * Mode 1 constructor. winnings is stored in textOrChangeHandler and badgeText in
     * textOrClickHandler, and both are later cast back to String. secondValue becomes the format
     * argument of the minimum-amount note.
     */
    constructor(
        callerChanged: Int,
        fieldValue: String,
        secondValue: String,
        winnings: String,
        badgeText: String,
        onClick: () -> Unit,
        onFieldValueChange: (String) -> Unit
    ) : this(1, fieldValue, onFieldValueChange, callerChanged, secondValue, onClick, winnings, badgeText)

    /**
     * Mode 0 constructor. onSecondValueChange goes into textOrChangeHandler and onSecondClick into
     * textOrClickHandler, matching the casts in the mode-0 branch. Because the primary constructor
     * is private, the mode always agrees with the types stored.
     */
    constructor(
        fieldValue: String,
        onFieldValueChange: (String) -> Unit,
        callerChanged: Int,
        secondValue: String,
        onSecondValueChange: (String) -> Unit,
        onClick: () -> Unit,
        onSecondClick: () -> Unit
    ) : this(0, fieldValue, onFieldValueChange, callerChanged, secondValue, onClick, onSecondValueChange, onSecondClick)

    /**
     * Emits the chosen layout inside the caller's ColumnScope. scope itself is not read, because
     * each branch opens its own column node.
     */
    @Suppress("UNCHECKED_CAST")
    fun content(scope: ColumnScope, composer: Composer, changed: Int) {
        val start = Alignment.Start
        // Passed as the changed mask to every modifier materializer below, so each materialization
        // gets no change information.
        val noChanges: Int = 0
        // The enclosing composable's changed mask. Each child call below takes a different slice
        // of it with shifts and masks, and ORs in fixed bits.
        val callerChanged = this.callerChanged
        val modifier = Modifier
        val textOrClickHandler = this.textOrClickHandler
        val textOrChangeHandler = this.textOrChangeHandler
        when (mode) {
            0 -> {
                // Skips the body when changed and 0x51 equals 16 and the composer is skipping. For
                // example, changed = 0x10 or 0x12 skips (bit 1 is masked out), but 0x11 does not.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val columnModifier = modifier.fillMaxWidth(1.0f).padding(dimensionResource(R.dimen._16dp, composer))
                    val newPassword = fieldValue
                    val onNewPasswordChange = onFieldValueChange
                    val otp = secondValue
                    // This cast holds because only the mode-0 constructor produces mode 0, and it
                    // stores a (String) -> Unit here.
                    val onOtpChange = textOrChangeHandler as (String) -> Unit
                    val onFirstClick = onClick
                    val onSecondClick = textOrClickHandler as () -> Unit
                    // Opens the column with two replaceable groups and then a node. Every start in
                    // this branch is closed in reverse at its end: 8 group ends and 2 node ends in
                    // total for the column and its button row.
                    composer.startReplaceableGroup(-483455358)
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val localDensity = LocalDensity
                    // These locals are stored on the node below, so the column follows the
                    // density, layout direction and view configuration in effect where the card is
                    // composed.
                    val density = composer.consume(localDensity)
                    val localLayoutDirection = LocalLayoutDirection
                    val layoutDirection = composer.consume(localLayoutDirection)
                    val localViewConfiguration = LocalViewConfiguration
                    val viewConfiguration = composer.consume(localViewConfiguration)
                    val constructor = ComposeUiNode.Constructor
                    val columnMaterializer = materializerOf(columnModifier)
                    // Checks the applier before touching nodes; invalidApplier reports a composer
                    // whose applier is not an Applier.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // On first composition a new ComposeUiNode is created; on recomposition the
                    // existing node at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The four Updater writes sit between disableReusing and enableReusing, and
                    // that pair has to stay balanced around them.
                    composer.disableReusing()
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // Updater.set writes the value when the node is new or the value differs from
                    // the one last set, so an unchanged policy or local causes no node update.
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setDensity = ComposeUiNode.SetDensity
                    Updater<ComposeUiNode>(composer).set(density, setDensity)
                    val setLayoutDirection = ComposeUiNode.SetLayoutDirection
                    Updater<ComposeUiNode>(composer).set(layoutDirection, setLayoutDirection)
                    val setViewConfiguration = ComposeUiNode.SetViewConfiguration
                    Updater<ComposeUiNode>(composer).set(viewConfiguration, setViewConfiguration)
                    composer.enableReusing()
                    // Applies columnModifier (full width, with padding from the _16dp resource) in
                    // the usual layout order: node properties first, then the modifier, then the
                    // children.
                    columnMaterializer.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, noChanges)
                    composer.startReplaceableGroup(2058660585)
                    composer.startReplaceableGroup(-1163856341)
                    // The title takes its size from R.dimen._16dp through
                    // ComposeDimens.textUnitResource and its color from the Material3 color
                    // scheme, and is full width and centered.
                    val title = stringResource(R.string.reset_password, composer)
                    val titleSize = ComposeDimens.textUnitResource(R.dimen._16dp, composer)
                    val titleWeight = FontWeight.s
                    val titleColor = MaterialTheme.colorScheme(composer).q()
                    Text(title, modifier.fillMaxWidth(1.0f), titleColor, titleSize, null, titleWeight, null, 0L, null, TextAlign.Center, 0L, 0, false, 0,
                            null, null, composer, 196656, 0, 64976)
                    // Divider under the title, with top and bottom padding read from the _8dp and
                    // _16dp dimension resources.
                    composables.ScreenParts.Divider(modifier.padding(
                            top = dimensionResource(R.dimen._8dp, composer),
                            bottom = dimensionResource(R.dimen._16dp, composer)), composer, 0, 0)
                    val newPasswordLabel = stringResource(R.string.new_password, composer)
                    // First input field, bound to newPassword and its handler and decorated by
                    // WalletComposableSingletons.newPasswordFieldContent. For example,
                    // callerChanged = 0x1210 gives a first mask of 0x10. The second mask is 0x1210
                    // shr 9 = 0x9, then and 0xe = 0x8, then or 0x30000 = 0x30008.
                    composables.ScreenParts.InputField(modifier.fillMaxWidth(1.0f).padding(
                            start = dimensionResource(R.dimen._4dp, composer),
                            end = dimensionResource(R.dimen._4dp, composer),
                            bottom = dimensionResource(R.dimen._8dp, composer)), newPassword, false, false, false, 0, null,
                            null, 7, newPasswordLabel, onNewPasswordChange, null, 0.0f, 0.0f, 0, WalletComposableSingletons.newPasswordFieldContent, null, composer, callerChanged and 0x70,
                            callerChanged shr 9 and 0xe or 0x30000, 96508)
                    // Divider under the field, with no modifier argument.
                    composables.ScreenParts.Divider(null, composer, 0, 1)
                    Spacer(modifier.height(dimensionResource(R.dimen._16dp, composer)), composer, 0)
                    val otpLabel = stringResource(R.string.otp, composer)
                    // Second input field, bound to otp and onOtpChange, with the same layout as
                    // the first. Its masks read callerChanged shifted by 3 and by 12. For example,
                    // callerChanged = 0x4080 gives 0x10 and 0x30004.
                    composables.ScreenParts.InputField(modifier.fillMaxWidth(1.0f).padding(
                            start = dimensionResource(R.dimen._4dp, composer),
                            end = dimensionResource(R.dimen._4dp, composer),
                            bottom = dimensionResource(R.dimen._8dp, composer)), otp, false, false, false, 0, null,
                            null, 7, otpLabel, onOtpChange, null, 0.0f, 0.0f, 0, WalletComposableSingletons.otpFieldContent, null, composer, callerChanged shr 3 and 0x70,
                            callerChanged shr 12 and 0xe or 0x30000, 96508)
                    composables.ScreenParts.Divider(null, composer, 0, 1)
                    Spacer(modifier.height(dimensionResource(R.dimen._16dp, composer)), composer, 0)
                    // Row for the two buttons. It repeats the column's node sequence and reuses
                    // its locals, node constructor and setters, but reads fresh local values for
                    // its own node.
                    val rowModifier = modifier.fillMaxWidth(1.0f)
                    composer.startReplaceableGroup(693286680)
                    val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val rowDensity = composer.consume(localDensity)
                    val rowLayoutDirection = composer.consume(localLayoutDirection)
                    val rowViewConfiguration = composer.consume(localViewConfiguration)
                    val rowMaterializer = materializerOf(rowModifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    composer.disableReusing()
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowDensity, setDensity)
                    Updater<ComposeUiNode>(composer).set(rowLayoutDirection, setLayoutDirection)
                    Updater<ComposeUiNode>(composer).set(rowViewConfiguration, setViewConfiguration)
                    composer.enableReusing()
                    rowMaterializer.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, noChanges)
                    composer.startReplaceableGroup(2058660585)
                    composer.startReplaceableGroup(-678309503)
                    val rowScope = RowScopeInstance
                    // Both buttons take the same modifier from RowScopeInstance.b(modifier, true),
                    // with a spacer sized from the _8dp resource between them. For example,
                    // callerChanged = 0x18000 gives shr 15 = 0x3, then and 0xe = 0x2, for a mask
                    // of 0x30000002.
                    Button(onFirstClick, rowScope.b(modifier, true), false, null, null, null, null, null, null, WalletComposableSingletons.firstButtonContent, composer,
                            callerChanged shr 15 and 0xe or 0x30000000, 508)
                    Spacer(modifier.width(dimensionResource(R.dimen._8dp, composer)), composer, 0)
                    // The second button's mask reads callerChanged shifted by 18 instead of 15.
                    // For example, 0x80000 shr 18 = 0x2, which also gives 0x30000002.
                    Button(onSecondClick, rowScope.b(modifier, true), false, null, null, null, null, null, null, WalletComposableSingletons.secondButtonContent, composer,
                            callerChanged shr 18 and 0xe or 0x30000000, 508)
                    // Closes the row: its two content groups, then its node, then its two opening
                    // groups. This order mirrors the starts and cannot be rearranged.
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    // Closes the column the same way, ending with the two groups opened at the top
                    // of the branch.
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
                return
            }
            else -> {
                // Same skip test as in mode 0, with the same example values.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val columnModifier = modifier.fillMaxWidth(1.0f).padding(dimensionResource(R.dimen._16dp, composer))
                    val amountValue = fieldValue
                    val onAmountChange = onFieldValueChange
                    val onWithdrawClick = onClick
                    // These casts hold because only the mode-1 constructor produces mode 1, and it
                    // stores strings in both slots.
                    val winnings = textOrChangeHandler as String
                    val badgeText = textOrClickHandler as String
                    // Opens the outer column. The balance row, the rate row and the badge row
                    // nested in it follow the same group-and-node pattern, giving 16 group ends
                    // and 4 node ends in total.
                    composer.startReplaceableGroup(-483455358)
                    // Column children stack from the top with start alignment, as in mode 0.
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val localDensity = LocalDensity
                    val density = composer.consume(localDensity)
                    val localLayoutDirection = LocalLayoutDirection
                    val layoutDirection = composer.consume(localLayoutDirection)
                    val localViewConfiguration = LocalViewConfiguration
                    val viewConfiguration = composer.consume(localViewConfiguration)
                    val constructor = ComposeUiNode.Constructor
                    val columnMaterializer = materializerOf(columnModifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    composer.disableReusing()
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setDensity = ComposeUiNode.SetDensity
                    Updater<ComposeUiNode>(composer).set(density, setDensity)
                    val setLayoutDirection = ComposeUiNode.SetLayoutDirection
                    Updater<ComposeUiNode>(composer).set(layoutDirection, setLayoutDirection)
                    val setViewConfiguration = ComposeUiNode.SetViewConfiguration
                    Updater<ComposeUiNode>(composer).set(viewConfiguration, setViewConfiguration)
                    composer.enableReusing()
                    columnMaterializer.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, noChanges)
                    composer.startReplaceableGroup(2058660585)
                    composer.startReplaceableGroup(-1163856341)
                    // Winnings label with no modifier, a size from the _16dp resource, and color
                    // scheme m() combined with 0.7f through Color.b.
                    val winningsLabel = stringResource(R.string.winnings, composer)
                    val labelSize = ComposeDimens.textUnitResource(R.dimen._16dp, composer)
                    val labelWeight = FontWeight.s
                    Text(winningsLabel, null, Color.b(MaterialTheme.colorScheme(composer).m(), 0.7f), labelSize, null, labelWeight, null, 0L, null, null,
                            0L, 0, false, 0, null, null, composer, 196608, 0, 65490)
                    composables.ScreenParts.Divider(modifier.padding(
                            top = dimensionResource(R.dimen._8dp, composer),
                            bottom = dimensionResource(R.dimen._16dp, composer)), composer, 0, 0)
                    // Balance row, whose children are centered both horizontally and vertically.
                    val balanceRowModifier = modifier.fillMaxWidth(1.0f)
                    val centerVertically = Alignment.CenterVertically
                    val center = Arrangement.Center
                    composer.startReplaceableGroup(693286680)
                    val balanceRowPolicy = rowMeasurePolicy(center, centerVertically, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val balanceRowDensity = composer.consume(localDensity)
                    val balanceRowLayoutDirection = composer.consume(localLayoutDirection)
                    val balanceRowViewConfiguration = composer.consume(localViewConfiguration)
                    val balanceRowMaterializer = materializerOf(balanceRowModifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    composer.disableReusing()
                    Updater<ComposeUiNode>(composer).set(balanceRowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(balanceRowDensity, setDensity)
                    Updater<ComposeUiNode>(composer).set(balanceRowLayoutDirection, setLayoutDirection)
                    Updater<ComposeUiNode>(composer).set(balanceRowViewConfiguration, setViewConfiguration)
                    composer.enableReusing()
                    balanceRowMaterializer.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, noChanges)
                    composer.startReplaceableGroup(2058660585)
                    composer.startReplaceableGroup(-678309503)
                    // Diamond icon with no content description, tinted with color scheme r().
                    Icon(painterResource(R.drawable.diamond, composer), null, null,
                            MaterialTheme.colorScheme(composer).r(), composer, 56, 4)
                    Spacer(modifier.width(dimensionResource(R.dimen._4dp, composer)), composer, 0)
                    val winningsColor = MaterialTheme.colorScheme(composer).m()
                    val winningsSize = ComposeDimens.textUnitResource(R.dimen._24dp, composer)
                    val winningsWeight = FontWeight.r
                    val badgeWeight = winningsWeight
                    // Shared by the winnings Text and the TextField masks. For example,
                    // callerChanged = 0x1400 gives shiftedChanged = 0xa, so the Text mask is 0xa
                    // and 0xe or 0x30000 = 0x3000a.
                    val shiftedChanged = callerChanged shr 9
                    Text(winnings, null, winningsColor, winningsSize, null, winningsWeight, null, 0L, null, null, 0L, 0, false, 0, null, null, composer,
                            shiftedChanged and 0xe or 0x30000, 0, 65490)
                    // Closes the balance row before the spacer, so the amount field below sits in
                    // the outer column rather than beside the icon.
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    Spacer(modifier.height(dimensionResource(R.dimen._8dp, composer)), composer, 0)
                    val fieldColor = MaterialTheme.colorScheme(composer).m()
                    val fieldSize = ComposeDimens.textUnitResource(R.dimen._18dp, composer)
                    // Field text is centered and sized from the _18dp resource. The focused and
                    // unfocused text colors both come from scheme m().
                    val fieldStyle = TextStyle(color = fieldColor, fontSize = fieldSize, textAlign = TextAlign.Center)
                    val transparent = Color.g
                    val focusedTextColor = MaterialTheme.colorScheme(composer).m()
                    val unfocusedTextColor = MaterialTheme.colorScheme(composer).m()
                    val fieldColors = TextFieldDefaults.h(transparent, MaterialTheme.colorScheme(composer).r(), focusedTextColor, unfocusedTextColor, composer,
                            268435251)
                    // Amount field with a number-password keyboard type. Its first mask merges two
                    // slices: for example, callerChanged = 0x2010 gives (0x402 and 0xe = 0x2) or
                    // 0x180 or (0x10 and 0x70 = 0x10), which is 0x192.
                    TextField(amountValue, onAmountChange, modifier.fillMaxWidth(1.0f), false, false, fieldStyle, null, null, null, null, null, false,
                            null, KeyboardOptions(keyboardType = KeyboardType.NumberPassword), null, true, 1, null, null, fieldColors, composer,
                            callerChanged shr 3 and 0xe or 0x180 or (shiftedChanged and 0x70), 1769472, 417752)
                    Spacer(modifier.height(dimensionResource(R.dimen._8dp, composer)), composer, 0)
                    // Rate row, which holds the rounded badge row with the rate text beside it,
                    // reusing center and centerVertically from the balance row.
                    val rateRowModifier = modifier.fillMaxWidth(1.0f)
                    composer.startReplaceableGroup(693286680)
                    val rateRowPolicy = rowMeasurePolicy(center, centerVertically, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val rateRowDensity = composer.consume(localDensity)
                    val rateRowLayoutDirection = composer.consume(localLayoutDirection)
                    val rateRowViewConfiguration = composer.consume(localViewConfiguration)
                    val rateRowMaterializer = materializerOf(rateRowModifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    composer.disableReusing()
                    Updater<ComposeUiNode>(composer).set(rateRowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rateRowDensity, setDensity)
                    Updater<ComposeUiNode>(composer).set(rateRowLayoutDirection, setLayoutDirection)
                    Updater<ComposeUiNode>(composer).set(rateRowViewConfiguration, setViewConfiguration)
                    composer.enableReusing()
                    rateRowMaterializer.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, noChanges)
                    composer.startReplaceableGroup(2058660585)
                    composer.startReplaceableGroup(-678309503)
                    // The order matters here. Clipping before background paints the background
                    // inside the circle, and padding after background puts the spacing inside the
                    // colored area rather than around it.
                    val badgeModifier = modifier.clip(CircleShape)
                            .background(MaterialTheme.colorScheme(composer).r())
                            .padding(
                                    horizontal = dimensionResource(R.dimen._4dp, composer),
                                    vertical = dimensionResource(R.dimen._2dp, composer))
                    // Badge row nested inside the rate row. It carries badgeModifier, and its
                    // content is start-aligned and vertically centered.
                    composer.startReplaceableGroup(693286680)
                    val badgePolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val badgeDensity = composer.consume(localDensity)
                    val badgeLayoutDirection = composer.consume(localLayoutDirection)
                    val badgeViewConfiguration = composer.consume(localViewConfiguration)
                    val badgeMaterializer = materializerOf(badgeModifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    composer.disableReusing()
                    Updater<ComposeUiNode>(composer).set(badgePolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(badgeDensity, setDensity)
                    Updater<ComposeUiNode>(composer).set(badgeLayoutDirection, setLayoutDirection)
                    Updater<ComposeUiNode>(composer).set(badgeViewConfiguration, setViewConfiguration)
                    composer.enableReusing()
                    badgeMaterializer.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, noChanges)
                    composer.startReplaceableGroup(2058660585)
                    composer.startReplaceableGroup(-678309503)
                    val diamond = painterResource(R.drawable.diamond, composer)
                    val badgeColor = MaterialTheme.colorScheme(composer).v()
                    // Icon sized from the _14dp resource and tinted with scheme v(), the same
                    // color as the badge text.
                    Icon(diamond, null, modifier.size(dimensionResource(R.dimen._14dp, composer)), badgeColor,
                            composer, 56, 0)
                    Spacer(modifier.width(dimensionResource(R.dimen._2dp, composer)), composer, 0)
                    val badgeSize = ComposeDimens.textUnitResource(R.dimen._13dp, composer)
                    // The badgeText mask keeps the low bits of callerChanged. For example, 0x6
                    // gives 0x6 or 0x30000 = 0x30006.
                    Text(badgeText, null, MaterialTheme.colorScheme(composer).v(), badgeSize, null, badgeWeight, null, 0L, null, null, 0L, 0,
                            false, 0, null, null, composer, callerChanged and 0xe or 0x30000, 0, 65490)
                    // Closes the badge row, so the rate text below becomes its sibling inside the
                    // rate row.
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    Spacer(modifier.width(dimensionResource(R.dimen._4dp, composer)), composer, 0)
                    val rate = stringResource(R.string.one_inr, composer)
                    // The rate color comes from the androidx.compose.material theme's colors with
                    // 0.8f passed to Color.b, not from the Material3 scheme used elsewhere in this
                    // method.
                    val rateColor = Color.b(androidx.compose.material.MaterialTheme.colors(composer).c(), 0.8f)
                    val rateWeight = FontWeight.q
                    Text(rate, null, rateColor, ComposeDimens.textUnitResource(R.dimen._16dp, composer), null, rateWeight, null, 0L, null, null, 0L, 2,
                            false, 1, null, null, composer, 196608, 3120, 55250)
                    // Closes the rate row; the spacer and note that follow return to the outer
                    // column.
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    Spacer(modifier.height(dimensionResource(R.dimen._16dp, composer)), composer, 0)
                    // secondValue is the only format argument of minimum_amount_will_withdraw.
                    val minimumNote = stringResource(R.string.minimum_amount_will_withdraw, arrayOf<Any>(this.secondValue),
                            composer)
                    val noteSize = ComposeDimens.textUnitResource(R.dimen._11dp, composer)
                    // Note text with size from the _11dp resource, the _14dp value in Text's
                    // line-height position, and scheme m() at 0.6f through Color.b.
                    Text(minimumNote, null, Color.b(MaterialTheme.colorScheme(composer).m(), 0.6f), noteSize, null, null, null, 0L, null,
                            null, ComposeDimens.textUnitResource(R.dimen._14dp, composer), 0, false, 0, null, null, composer, 0, 0, 64498)
                    Spacer(modifier.height(dimensionResource(R.dimen._16dp, composer)), composer, 0)
                    // Full-width withdraw button whose content comes from
                    // WithdrawComposableSingletons. For example, callerChanged = 0x10000 gives shr
                    // 15 = 0x2, for a mask of 0x30000032.
                    Button(onWithdrawClick, modifier.fillMaxWidth(1.0f), false, null, null, null, null, null, null, WithdrawComposableSingletons.withdrawButtonContent, composer,
                            callerChanged shr 15 and 0xe or 0x30000030, 508)
                    // Closes the content groups, node and opening groups of the outer column
                    // started at the top of this branch.
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
                return
            }
        }
    }

    /**
     * Both branches call content, where the mode split happens.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        when (mode) {
            0 -> content(scope, composer, changed)
            else -> content(scope, composer, changed)
        }
    }
}
