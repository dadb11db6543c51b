/*
 * Composable bodies for several app bars and text labels, with kind choosing which one runs: kinds
 * 0 and 4 emit a Material3 TopAppBar, and every other kind emits a single Text in one of the
 * colors fields. Each branch first checks the changed flags, and when nothing changed and the
 * composer is skipping, it skips its group instead of drawing again. Any kind outside 0 to 14,
 * including negative values, falls through to the default label. colors is read on every
 * invocation.
 */
package app.ui;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.theme.AppColors;
import app.widgets.IconResource;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class TopBarContent implements Function2 {
    /**
     * Fixed at construction, so an instance always renders the same branch; a caller that needs a
     * different label must create a new TopBarContent.
     */
    public final int kind;
    /**
     * Source of every colour used here: background for the app bars, and text, textSecondary or
     * textMuted for the labels.
     */
    public final AppColors colors;

    public TopBarContent(int kind, AppColors colors) {
        this.kind = kind;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Every case repeats the same skip check, so a new kind needs its own case with that check
        // or it ends up in default.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                // The changed flags masked with 11 equal 2 when the inputs are unchanged; together
                // with getSkipping(), this lets the composer reuse this group's previous output.
                if ((((Number) changedObject).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The static lambda is shared across all instances and compositions, so the
                    // title needs no remember call.
                    ComposableLambda composableLambda = ComposableLambdas.semiBoldText;
                    // colors.background becomes the bar's container colour and colors.text its
                    // title colour; the other colour slots are passed as 0L and left to the
                    // library.
                    AppBarKt.TopAppBar(composableLambda, null, null, null, null, TopAppBarDefaults.INSTANCE.topAppBarColors_zjMxDiM(this.colors.background, 0L, 0L, this.colors.text, 0L, composer, TopAppBarDefaults.$stable << 15, 22), null, composer, 6, 94);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Secondary-coloured label from a string resource; the lookup goes through the
                    // composer, so the text follows the current configuration.
                    String stringResource = StringResources_androidKt.stringResource(2131886811, composer, 0);
                    long color = this.colors.textSecondary;
                    // The label branches pass the same trailing arguments and differ only in
                    // string and colour, so a style change must be copied into each case.
                    TextKt.Text__4IGK_g(stringResource, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String stringResource = StringResources_androidKt.stringResource(2131886280, composer, 0);
                    // Uses the muted colour, which kinds 3, 6 and 9 share.
                    long color = this.colors.textMuted;
                    TextKt.Text__4IGK_g(stringResource, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same muted style as kind 2, but with a different string resource.
                    String stringResource = StringResources_androidKt.stringResource(2131886282, composer, 0);
                    long color = this.colors.textMuted;
                    TextKt.Text__4IGK_g(stringResource, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // A new IconResource is built from the current colors each time this branch
                    // runs.
                    IconResource title = new IconResource(this.colors);
                    long background = this.colors.background;
                    // rememberComposableLambda keeps one lambda under its key across
                    // recompositions and swaps in the latest IconResource, so the title keeps a
                    // stable identity. Only the container colour is set here; unlike kind 0, the
                    // title colour slot stays 0L.
                    AppBarKt.TopAppBar(ComposableLambdaKt.rememberComposableLambda(1424598139, true, title, composer, 54), null, null, null, null, TopAppBarDefaults.INSTANCE.topAppBarColors_zjMxDiM(background, 0L, 0L, 0L, 0L, composer, TopAppBarDefaults.$stable << 15, 30), null, composer, 6, 94);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // A fixed literal is used instead of a string resource, so this hint reads the
                    // same in every locale.
                    String str = "Search surahs...";
                    // Same secondary colour as kinds 1, 12 and 14.
                    long color = this.colors.textSecondary;
                    TextKt.Text__4IGK_g(str, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Muted label, styled like kinds 2, 3 and 9.
                    String stringResource = StringResources_androidKt.stringResource(2131886814, composer, 0);
                    long color = this.colors.textMuted;
                    TextKt.Text__4IGK_g(stringResource, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String stringResource = StringResources_androidKt.stringResource(2131886570, composer, 0);
                    // Uses colors.text, as kinds 8, 10, 11, 13 and default also do.
                    long color = this.colors.text;
                    TextKt.Text__4IGK_g(stringResource, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same colors.text label as kind 7, with a different resource.
                    String stringResource = StringResources_androidKt.stringResource(2131886164, composer, 0);
                    long color = this.colors.text;
                    TextKt.Text__4IGK_g(stringResource, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Muted label, the same as kinds 2, 3 and 6.
                    String stringResource = StringResources_androidKt.stringResource(2131886810, composer, 0);
                    long color = this.colors.textMuted;
                    TextKt.Text__4IGK_g(stringResource, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // colors.text label; only its string resource sets it apart from kinds 7, 8,
                    // 11 and 13.
                    String stringResource = StringResources_androidKt.stringResource(2131886709, composer, 0);
                    long color = this.colors.text;
                    TextKt.Text__4IGK_g(stringResource, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // colors.text label, like kind 10.
                    String stringResource = StringResources_androidKt.stringResource(2131886800, composer, 0);
                    long color = this.colors.text;
                    TextKt.Text__4IGK_g(stringResource, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String stringResource = StringResources_androidKt.stringResource(2131886798, composer, 0);
                    // Secondary colour, matching kinds 1, 5 and 14.
                    long color = this.colors.textSecondary;
                    TextKt.Text__4IGK_g(stringResource, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Kinds 13 and 14 differ in both resource and colour: colors.text here and
                    // textSecondary in kind 14.
                    String stringResource = StringResources_androidKt.stringResource(2131886243, composer, 0);
                    long color = this.colors.text;
                    TextKt.Text__4IGK_g(stringResource, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String stringResource = StringResources_androidKt.stringResource(2131886244, composer, 0);
                    long color = this.colors.textSecondary;
                    TextKt.Text__4IGK_g(stringResource, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            // Catches kind 15 and every value outside 0 to 14, and all of them render this
            // colors.text label.
            default: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String stringResource = StringResources_androidKt.stringResource(2131886829, composer, 0);
                    long color = this.colors.text;
                    TextKt.Text__4IGK_g(stringResource, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                // Every branch returns Unit, so callers get the same result whether the body was
                // drawn or skipped.
                return Unit.INSTANCE;
            }
        }
    }
}
