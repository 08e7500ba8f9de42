/*
 * Gathers unrelated helpers on one class: leveled logging to the Android log with a shared
 * threshold, coroutine support for reporting failures of undelivered-element handlers and for
 * running a block under a timeout, Task continuations, clock readings, component lookups, and
 * tables of styleable attribute ids. The class has no instance fields, so its several static
 * instances behave alike and differ only by reference. debug and warn both go through log, which
 * checks the static logLevel before building any text. reportUndelivered relies on invokeSafely to
 * turn a handler failure into a wrapper, and runWithTimeout rethrows every failure through
 * sneakyThrow.
 */
package firestore.util;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.Registrar;

import java.util.ArrayList;

/**
 * One instance type serves as a clock, as continuations for both Task callback shapes, as a
 * component creator and provider, and as a list factory; which override runs depends only on the
 * interface the caller sees it through.
 */
public final class FirestoreUtils implements interceptors.Interceptor, com.google.android.gms.common.api.internal.MicrosecondClock, Continuation, SuccessContinuation, listeners.Listener, visitors.Visitor, registry.ComponentCreator, providers.ComponentProvider {

    /**
     * Ignores its argument and hands back a Task that has already succeeded with Boolean.TRUE, so
     * a chained continuation runs without waiting.
     */
    @Override
    public Task then(Object content) {
        return Tasks.forResult(Boolean.TRUE);
    }

    /**
     * Passes null as the earlier wrapper, so only a failure from this one call is reported, and
     * the coroutine context's exception handling sees it. If the handler returns normally, nothing
     * is reported.
     */
    public static final void reportUndelivered(functions.Handler handler, Object element, coroutines.CoroutineContext context) {
        errors.ExceptionWrapper exceptionWrapper = invokeSafely(handler, element, null);
        if (exceptionWrapper != null) {
            CoroutineExceptions.handle(context, exceptionWrapper);
        }
    }

    /**
     * Collects handler failures across calls. The first failure creates a wrapper naming element.
     * Later ones are added as suppressed to the wrapper passed in, which is returned so it can be
     * fed to the next call. Returns the input unchanged, possibly null, when the handler does not
     * throw.
     */
    public static final errors.ExceptionWrapper invokeSafely(functions.Handler handler, Object element, errors.ExceptionWrapper exceptionWrapper) {
        try {
            handler.invoke(element);
        } catch (Throwable thrown) {
            // Example: the first call passes null and the handler throws E1, giving a new wrapper
            // W whose cause is E1. A second call with W whose handler throws E2 adds E2 to W as
            // suppressed and returns W. If the handler throws E1 again, a fresh wrapper is built
            // instead of attaching E1 to the wrapper that already holds it as its cause.
            if (exceptionWrapper == null || exceptionWrapper.getCause() == thrown) {
                return new errors.ExceptionWrapper("Exception in undelivered element handler for " + element, thrown);
            }
            common.ExceptionUtils.addSuppressed(exceptionWrapper, thrown);
        }
        return exceptionWrapper;
    }

    /**
     * Uses level 1, which log writes at info rather than at a separate debug priority.
     */
    public static void debug(String tag, String format, Object... args) {
        log(1, tag, format, args);
    }

    // Level 1 is written at info, level 2 at warn; level 3 is NONE and may not be logged.
    public static void log(int level, String tag, String format, Object... args) {
        // Level 0 has no meaning here: throwing null raises a NullPointerException before any
        // filtering.
        if (level == 0) {
            throw null;
        }
        // Shifts the level to a zero-based index: 1 becomes 0 (info), 2 becomes 1 (warn), 3
        // becomes 2 (NONE).
        int index = level - 1;
        // The message is formatted only after the threshold check passes, so filtered calls cost
        // no string work. Example: warn gives index 1 and is written while the ordinal of logLevel
        // is at most 1.
        if (index >= logging.LogLevels.ordinal(logLevel)) {
            // Every message is prefixed with a fixed version string and the tag in brackets, as
            // "(version) [tag]: ", then the caller's format is applied to args; a format that does
            // not match args makes String.format throw.
            String message = String.format("(%s) [%s]: ", "25.1.1", tag) + String.format(format, args);
            if (level == 0) {
                throw null;
            }
            // An index of 3 or more passes none of the branches and is dropped without any log
            // call.
            if (index != 0) {
                if (index == 1) {
                    Log.w("Firestore", message);
                    return;
                }
                if (index == 2) {
                    throw new IllegalStateException("Trying to log something on level NONE");
                }
            } else {
                Log.i("Firestore", message);
            }
        }
    }

    /**
     * True only when the threshold ordinal is 0 or below, which is the same bound that lets index
     * 0 messages through log.
     */
    public static boolean isDebugEnabled() {
        return logging.LogLevels.ordinal(logLevel) <= 0;
    }

    public static final Object wrapFailure(Object result) {
        // A CompletedExceptionally result is replaced by its exception passed through
        // Results.wrap; any other value, null included, is returned as it is.
        return result instanceof CompletedExceptionally ? results.Results.wrap(((CompletedExceptionally) result).exception) : result;
    }

    /**
     * Always delivers a failure result wrapping a LogEntry of value, tag and message, never a success.
     * The receiver is null-checked before anything is built.
     */
    public static final void sendValue(functions.Handler handler, String tag, String message, Object value) {
        // The "<this>" label names the receiver in the failure message thrown when handler is
        // null.
        checks.Intrinsics.checkNotNullParameter(handler, "<this>");
        handler.invoke(new results.Result<>(results.Results.wrap(new messages.LogEntry(value, tag, message))));
    }

    /**
     * Uses level 2, which log writes with Log.w.
     */
    public static void warn(String tag, String format, Object... args) {
        log(2, tag, format, args);
    }

    /**
     * Runs the block under a deadline of time, in the same unit passed to the timeout scheduler. A time
     * of zero or less fails at once with a timeout and never schedules anything or runs the block.
     */
    public static final Object runWithTimeout(long time, functions.Block block, coroutines.SuspendContinuation continuation) {
        try {
            // The timeout thrown here is caught by the outer catch and rethrown unchanged through
            // sneakyThrow, so callers see it directly.
            if (time <= 0) {
                throw new TimeoutCancellationException("Timed out immediately", null);
            }
            TimeoutCoroutine timeoutCoroutine = new TimeoutCoroutine<>(time, continuation);
            // The timeout is scheduled through the delay support found in the caller's context,
            // with the new coroutine as the target to be cancelled when time runs out.
            ScheduledHandle handle = Delays.of(timeoutCoroutine.caller.getContext()).scheduleOnTimeout(timeoutCoroutine.time, timeoutCoroutine, timeoutCoroutine.timeoutContext);
            // Registering the handle on completion ties it to the coroutine, so the scheduled
            // timeout is disposed of once the coroutine finishes by whatever route.
            timeoutCoroutine.invokeOnCompletion(new DisposeOnCompletion(handle));
            Object result;
            try {
                // The block must take two arguments; the coroutine is passed as both, once as
                // receiver and once as continuation.
                checks.Casts.checkArity(2, block);
                result = block.invoke(timeoutCoroutine, timeoutCoroutine);
            } catch (Throwable failure) {
                // A failure thrown by the block is captured as an exceptional result instead of
                // escaping, so it goes through the same completion checks as a normal value.
                result = new CompletedExceptionally(failure, false);
            }
            Object coroutineSuspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // If the block suspended, the suspension marker is returned and the result arrives
            // later through the continuation.
            if (result != coroutineSuspended) {
                Object wrapResult = timeoutCoroutine.tryMakeCompleting(result);
                // NOTHING means completion could not be settled now, which is also reported to the
                // caller as suspension.
                if (wrapResult != jobs.Empty.NOTHING) {
                    if (wrapResult instanceof CompletedExceptionally) {
                        Throwable exception = ((CompletedExceptionally) wrapResult).exception;
                        // Only a timeout raised for this very coroutine counts as its own timeout;
                        // a timeout from some other job is rethrown like any other exception.
                        boolean isTimeoutException = (exception instanceof TimeoutCancellationException) && ((TimeoutCancellationException) exception).job == timeoutCoroutine;
                        if (!isTimeoutException) {
                            throw exception;
                        }
                        // On its own timeout, a failure the block itself threw takes priority over
                        // the timeout. If the block returned a value, that raw value is returned
                        // even though the coroutine ended in a timeout.
                        if (result instanceof CompletedExceptionally) {
                            throw ((CompletedExceptionally) result).exception;
                        }
                    } else {
                        // A normal completion is unwrapped from the job's internal state before it
                        // is returned.
                        result = jobs.Empty.unwrap(wrapResult);
                    }
                    return result;
                }
                return coroutineSuspended;
            }
            return coroutineSuspended;
        } catch (Throwable thrown) {
            // Writing throw before the call lets the compiler treat this path as ending, while the
            // real throw happens inside sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Wall-clock milliseconds, so it moves when the device clock is changed.
     */
    public long nowMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Shared by every caller through log and isDebugEnabled; changing it changes filtering for the
     * whole process. It is read through LogLevels.ordinal and is never used directly as an index.
     */
    public static int logLevel = 2;

    @Override
    public long nowMicros() {
        // Derived from the millisecond clock, so the last three digits are always zero: 1500 ms
        // gives 1500000 µs.
        return System.currentTimeMillis() * 1000L;
    }

    @Override
    public providers.ServiceProvider getComponent(components.DependencyContainer container) {
        // Looks up the provider registered for the iid.Iid class in the given container and
        // returns it without resolving an instance.
        return container.getProvider(iid.Iid.class);
    }

    @Override
    public Object getComponents(registry.ComponentContext context) {
        // Delegates entirely to Registrar.getInstanceId with the context it is given.
        return Registrar.getInstanceId(context);
    }

    /**
     * Named marker object; compared by reference it equals nothing but itself.
     */
    public static final internal.Symbol removedTask = new internal.Symbol("REMOVED_TASK");

    /**
     * A second marker, separate in identity from the others even though it is built the same way.
     */
    public static final internal.Symbol closedEmpty = new internal.Symbol("CLOSED_EMPTY");


    /**
     * Assigned once in the static initializer below and never replaced, since it is final.
     */
    public static final FirestoreUtils microClock;

    static {
        microClock = new FirestoreUtils();
    }


    /**
     * Styleable id tables such as this one list attribute ids in the order that fixes each
     * attribute's index in a TypedArray from obtainStyledAttributes. Framework ids come first,
     * then the app's own ids for the same names.
     */
    public static final int[] summaryAttrs = new int[]{android.R.attr.summaryOn, android.R.attr.summaryOff, android.R.attr.disableDependentsState, africa.clipboard.groups.R.attr.disableDependentsState, africa.clipboard.groups.R.attr.summaryOff, africa.clipboard.groups.R.attr.summaryOn};
    public static final int[] dialogPreferenceAttrs = new int[]{android.R.attr.dialogTitle, android.R.attr.dialogMessage, android.R.attr.dialogIcon, android.R.attr.positiveButtonText, android.R.attr.negativeButtonText, android.R.attr.dialogLayout, africa.clipboard.groups.R.attr.dialogIcon, africa.clipboard.groups.R.attr.dialogLayout, africa.clipboard.groups.R.attr.dialogMessage, africa.clipboard.groups.R.attr.dialogTitle, africa.clipboard.groups.R.attr.negativeButtonText, africa.clipboard.groups.R.attr.positiveButtonText};
    public static final int[] simpleSummaryAttrs = new int[]{africa.clipboard.groups.R.attr.useSimpleSummaryProvider};
    public static final int[] listPreferenceAttrs = new int[]{android.R.attr.entries, android.R.attr.entryValues, africa.clipboard.groups.R.attr.entries, africa.clipboard.groups.R.attr.entryValues, africa.clipboard.groups.R.attr.useSimpleSummaryProvider};
    public static final int[] listPreferenceEntryAttrs = new int[]{android.R.attr.entries, android.R.attr.entryValues, africa.clipboard.groups.R.attr.entries, africa.clipboard.groups.R.attr.entryValues};
    /**
     * Indices follow the order of the entries. Example: android.R.attr.title is entry 4, after
     * icon, persistent, enabled and layout, so it is read at index 4.
     */
    public static final int[] preferenceAttrs = new int[]{android.R.attr.icon, android.R.attr.persistent, android.R.attr.enabled, android.R.attr.layout, android.R.attr.title, android.R.attr.selectable, android.R.attr.key, android.R.attr.summary, android.R.attr.order, android.R.attr.widgetLayout, android.R.attr.dependency, android.R.attr.defaultValue, android.R.attr.shouldDisableView, android.R.attr.fragment, android.R.attr.singleLineTitle, android.R.attr.iconSpaceReserved, africa.clipboard.groups.R.attr.allowDividerAbove, africa.clipboard.groups.R.attr.allowDividerBelow, africa.clipboard.groups.R.attr.defaultValue, africa.clipboard.groups.R.attr.dependency, africa.clipboard.groups.R.attr.enableCopying, africa.clipboard.groups.R.attr.enabled, africa.clipboard.groups.R.attr.fragment, africa.clipboard.groups.R.attr.icon, africa.clipboard.groups.R.attr.iconSpaceReserved, africa.clipboard.groups.R.attr.isPreferenceVisible, africa.clipboard.groups.R.attr.key, africa.clipboard.groups.R.attr.layout, africa.clipboard.groups.R.attr.order, africa.clipboard.groups.R.attr.persistent, africa.clipboard.groups.R.attr.selectable, africa.clipboard.groups.R.attr.shouldDisableView, africa.clipboard.groups.R.attr.singleLineTitle, africa.clipboard.groups.R.attr.summary, africa.clipboard.groups.R.attr.title, africa.clipboard.groups.R.attr.widgetLayout};
    public static final int[] preferenceGroupAttrs = new int[]{android.R.attr.orderingFromXml, africa.clipboard.groups.R.attr.initialExpandedChildrenCount, africa.clipboard.groups.R.attr.orderingFromXml};
    public static final int[] previewAttrs = new int[]{android.R.attr.maxWidth, android.R.attr.maxHeight, africa.clipboard.groups.R.attr.maxHeight, africa.clipboard.groups.R.attr.maxWidth};
    public static final int[] seekBarAttrs = new int[]{android.R.attr.layout, android.R.attr.max, africa.clipboard.groups.R.attr.adjustable, africa.clipboard.groups.R.attr.min, africa.clipboard.groups.R.attr.seekBarIncrement, africa.clipboard.groups.R.attr.showSeekBarValue, africa.clipboard.groups.R.attr.updatesContinuously};
    public static final int[] switchPreferenceCompatAttrs = new int[]{android.R.attr.summaryOn, android.R.attr.summaryOff, android.R.attr.disableDependentsState, android.R.attr.switchTextOn, android.R.attr.switchTextOff, africa.clipboard.groups.R.attr.disableDependentsState, africa.clipboard.groups.R.attr.summaryOff, africa.clipboard.groups.R.attr.summaryOn, africa.clipboard.groups.R.attr.switchTextOff, africa.clipboard.groups.R.attr.switchTextOn};
    /**
     * Holds the same ids in the same order as switchPreferenceCompatAttrs, so an index taken from
     * either table points to the same attribute.
     */
    public static final int[] switchPreferenceAttrs = new int[]{android.R.attr.summaryOn, android.R.attr.summaryOff, android.R.attr.disableDependentsState, android.R.attr.switchTextOn, android.R.attr.switchTextOff, africa.clipboard.groups.R.attr.disableDependentsState, africa.clipboard.groups.R.attr.summaryOff, africa.clipboard.groups.R.attr.summaryOn, africa.clipboard.groups.R.attr.switchTextOff, africa.clipboard.groups.R.attr.switchTextOn};

    @Override
    public Object newList() {
        // A new, empty, mutable list on each call, so callers never share one.
        return new ArrayList<>();
    }

    /**
     * Marker for the absence of a value; since it is its own object, it can be told apart from a
     * stored null by reference.
     */
    public static final internal.Symbol noValue = new internal.Symbol("NO_VALUE");

    /**
     * Separate instance of the same stateless class; it acts exactly like the others and differs
     * only in identity.
     */
    public static final FirestoreUtils directInstance = new FirestoreUtils();

    /**
     * App-only table with no framework ids; its entries appear in alphabetical order of name.
     */
    public static final int[] actionBarAttrs = new int[]{africa.clipboard.groups.R.attr.background, africa.clipboard.groups.R.attr.backgroundSplit, africa.clipboard.groups.R.attr.backgroundStacked
            , africa.clipboard.groups.R.attr.contentInsetEnd, africa.clipboard.groups.R.attr.contentInsetEndWithActions, africa.clipboard.groups.R.attr.contentInsetLeft, africa.clipboard.groups.R.attr.contentInsetRight
            , africa.clipboard.groups.R.attr.contentInsetStart, africa.clipboard.groups.R.attr.contentInsetStartWithNavigation, africa.clipboard.groups.R.attr.customNavigationLayout, africa.clipboard.groups.R.attr.displayOptions
            , africa.clipboard.groups.R.attr.divider, africa.clipboard.groups.R.attr.elevation, africa.clipboard.groups.R.attr.height, africa.clipboard.groups.R.attr.hideOnContentScroll
            , africa.clipboard.groups.R.attr.homeAsUpIndicator, africa.clipboard.groups.R.attr.homeLayout, africa.clipboard.groups.R.attr.icon, africa.clipboard.groups.R.attr.indeterminateProgressStyle
            , africa.clipboard.groups.R.attr.itemPadding, africa.clipboard.groups.R.attr.logo, africa.clipboard.groups.R.attr.navigationMode, africa.clipboard.groups.R.attr.popupTheme
            , africa.clipboard.groups.R.attr.progressBarPadding, africa.clipboard.groups.R.attr.progressBarStyle, africa.clipboard.groups.R.attr.subtitle, africa.clipboard.groups.R.attr.subtitleTextStyle
            , africa.clipboard.groups.R.attr.title, africa.clipboard.groups.R.attr.titleTextStyle};
    /**
     * Single-entry tables give their one attribute index 0.
     */
    public static final int[] layoutGravityAttrs = new int[]{android.R.attr.layout_gravity};
    public static final int[] minWidthAttrs = new int[]{android.R.attr.minWidth};
    public static final int[] actionModeAttrs = new int[]{africa.clipboard.groups.R.attr.background, africa.clipboard.groups.R.attr.backgroundSplit, africa.clipboard.groups.R.attr.closeItemLayout
            , africa.clipboard.groups.R.attr.height, africa.clipboard.groups.R.attr.subtitleTextStyle, africa.clipboard.groups.R.attr.titleTextStyle};
    public static final int[] imageAttrs = new int[]{android.R.attr.src, africa.clipboard.groups.R.attr.srcCompat, africa.clipboard.groups.R.attr.tint, africa.clipboard.groups.R.attr.tintMode};
    public static final int[] textAppearanceAttrs = new int[]{android.R.attr.textAppearance, android.R.attr.drawableTop, android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight, android.R.attr.drawableStart, android.R.attr.drawableEnd};
    public static final int[] appCompatTextViewAttrs = new int[]{android.R.attr.textAppearance, africa.clipboard.groups.R.attr.autoSizeMaxTextSize, africa.clipboard.groups.R.attr.autoSizeMinTextSize, africa.clipboard.groups.R.attr.autoSizePresetSizes
            , africa.clipboard.groups.R.attr.autoSizeStepGranularity, africa.clipboard.groups.R.attr.autoSizeTextType, africa.clipboard.groups.R.attr.drawableBottomCompat, africa.clipboard.groups.R.attr.drawableEndCompat
            , africa.clipboard.groups.R.attr.drawableLeftCompat, africa.clipboard.groups.R.attr.drawableRightCompat, africa.clipboard.groups.R.attr.drawableStartCompat, africa.clipboard.groups.R.attr.drawableTint
            , africa.clipboard.groups.R.attr.drawableTintMode, africa.clipboard.groups.R.attr.drawableTopCompat, africa.clipboard.groups.R.attr.firstBaselineToTopHeight, africa.clipboard.groups.R.attr.fontFamily
            , africa.clipboard.groups.R.attr.fontVariationSettings, africa.clipboard.groups.R.attr.lastBaselineToBottomHeight, africa.clipboard.groups.R.attr.lineHeight, africa.clipboard.groups.R.attr.textAllCaps
            , africa.clipboard.groups.R.attr.textLocale};
    public static final int[] stackingAttrs = new int[]{africa.clipboard.groups.R.attr.allowStacking};
    public static final int[] linearLayoutAttrs = new int[]{android.R.attr.gravity, android.R.attr.orientation, android.R.attr.baselineAligned, android.R.attr.baselineAlignedChildIndex, android.R.attr.weightSum, africa.clipboard.groups.R.attr.divider, africa.clipboard.groups.R.attr.dividerPadding, africa.clipboard.groups.R.attr.measureWithLargestChild, africa.clipboard.groups.R.attr.showDividers};
    public static final int[] linearLayoutParamsAttrs = new int[]{android.R.attr.layout_gravity, android.R.attr.layout_width, android.R.attr.layout_height, android.R.attr.layout_weight};
    public static final int[] dropDownAttrs = new int[]{android.R.attr.dropDownHorizontalOffset, android.R.attr.dropDownVerticalOffset};
    public static final int[] menuGroupAttrs = new int[]{android.R.attr.enabled, android.R.attr.id, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.checkableBehavior};
    public static final int[] menuItemAttrs = new int[]{android.R.attr.icon, android.R.attr.enabled, android.R.attr.id, android.R.attr.checked, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.title
            , android.R.attr.titleCondensed, android.R.attr.alphabeticShortcut, android.R.attr.numericShortcut, android.R.attr.checkable, android.R.attr.onClick, africa.clipboard.groups.R.attr.actionLayout, africa.clipboard.groups.R.attr.actionProviderClass, africa.clipboard.groups.R.attr.actionViewClass
            , africa.clipboard.groups.R.attr.alphabeticModifiers, africa.clipboard.groups.R.attr.contentDescription, africa.clipboard.groups.R.attr.iconTint, africa.clipboard.groups.R.attr.iconTintMode
            , africa.clipboard.groups.R.attr.numericModifiers, africa.clipboard.groups.R.attr.showAsAction, africa.clipboard.groups.R.attr.tooltipText};
    public static final int[] menuViewAttrs = new int[]{android.R.attr.windowAnimationStyle, android.R.attr.itemTextAppearance, android.R.attr.horizontalDivider, android.R.attr.verticalDivider, android.R.attr.headerBackground, android.R.attr.itemBackground, android.R.attr.itemIconDisabledAlpha, africa.clipboard.groups.R.attr.preserveIconSpacing, africa.clipboard.groups.R.attr.subMenuArrow};
    public static final int[] popupWindowAttrs = new int[]{android.R.attr.popupBackground, android.R.attr.popupAnimationStyle, africa.clipboard.groups.R.attr.overlapAnchor};
    public static final int[] alertDialogAttrs = new int[]{africa.clipboard.groups.R.attr.paddingBottomNoButtons, africa.clipboard.groups.R.attr.paddingTopNoTitle};
    public static final int[] searchViewAttrs = new int[]{android.R.attr.focusable, android.R.attr.maxWidth, android.R.attr.inputType, android.R.attr.imeOptions, africa.clipboard.groups.R.attr.closeIcon, africa.clipboard.groups.R.attr.commitIcon, africa.clipboard.groups.R.attr.defaultQueryHint, africa.clipboard.groups.R.attr.goIcon
            , africa.clipboard.groups.R.attr.iconifiedByDefault, africa.clipboard.groups.R.attr.layout, africa.clipboard.groups.R.attr.queryBackground, africa.clipboard.groups.R.attr.queryHint
            , africa.clipboard.groups.R.attr.searchHintIcon, africa.clipboard.groups.R.attr.searchIcon, africa.clipboard.groups.R.attr.submitBackground, africa.clipboard.groups.R.attr.suggestionRowLayout
            , africa.clipboard.groups.R.attr.voiceIcon};
    public static final int[] switchCompatAttrs = new int[]{android.R.attr.textOn, android.R.attr.textOff, android.R.attr.thumb, africa.clipboard.groups.R.attr.showText, africa.clipboard.groups.R.attr.splitTrack, africa.clipboard.groups.R.attr.switchMinWidth, africa.clipboard.groups.R.attr.switchPadding, africa.clipboard.groups.R.attr.switchTextAppearance
            , africa.clipboard.groups.R.attr.thumbTextPadding, africa.clipboard.groups.R.attr.thumbTint, africa.clipboard.groups.R.attr.thumbTintMode, africa.clipboard.groups.R.attr.track
            , africa.clipboard.groups.R.attr.trackTint, africa.clipboard.groups.R.attr.trackTintMode};
    public static final int[] textAppearanceFontAttrs = new int[]{android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx
            , android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, africa.clipboard.groups.R.attr.fontFamily, africa.clipboard.groups.R.attr.fontVariationSettings, africa.clipboard.groups.R.attr.textAllCaps, africa.clipboard.groups.R.attr.textLocale};
    public static final int[] toolbarAttrs = new int[]{android.R.attr.gravity, android.R.attr.minHeight, africa.clipboard.groups.R.attr.buttonGravity, africa.clipboard.groups.R.attr.collapseContentDescription, africa.clipboard.groups.R.attr.collapseIcon, africa.clipboard.groups.R.attr.contentInsetEnd
            , africa.clipboard.groups.R.attr.contentInsetEndWithActions, africa.clipboard.groups.R.attr.contentInsetLeft, africa.clipboard.groups.R.attr.contentInsetRight, africa.clipboard.groups.R.attr.contentInsetStart
            , africa.clipboard.groups.R.attr.contentInsetStartWithNavigation, africa.clipboard.groups.R.attr.logo, africa.clipboard.groups.R.attr.logoDescription, africa.clipboard.groups.R.attr.maxButtonHeight
            , africa.clipboard.groups.R.attr.menu, africa.clipboard.groups.R.attr.navigationContentDescription, africa.clipboard.groups.R.attr.navigationIcon, africa.clipboard.groups.R.attr.popupTheme
            , africa.clipboard.groups.R.attr.subtitle, africa.clipboard.groups.R.attr.subtitleTextAppearance, africa.clipboard.groups.R.attr.subtitleTextColor, africa.clipboard.groups.R.attr.title
            , africa.clipboard.groups.R.attr.titleMargin, africa.clipboard.groups.R.attr.titleMarginBottom, africa.clipboard.groups.R.attr.titleMarginEnd, africa.clipboard.groups.R.attr.titleMarginStart
            , africa.clipboard.groups.R.attr.titleMarginTop, africa.clipboard.groups.R.attr.titleMargins, africa.clipboard.groups.R.attr.titleTextAppearance, africa.clipboard.groups.R.attr.titleTextColor};
    public static final int[] viewBackgroundAttrs = new int[]{android.R.attr.background, africa.clipboard.groups.R.attr.backgroundTint, africa.clipboard.groups.R.attr.backgroundTintMode};
    public static final int[] viewStubAttrs = new int[]{android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId};


    /**
     * Further instances with no state of their own; they can be used from any thread without
     * affecting one another.
     */
    public static final FirestoreUtils scheduledInstance = new FirestoreUtils();

    public static final FirestoreUtils executorInstance = new FirestoreUtils();

    public static final FirestoreUtils callbackInstance = new FirestoreUtils();

    /**
     * A zero-length array has no elements to change, so this one instance can be handed to any
     * caller.
     */
    public static final String[] emptyStrings = new String[0];

    @Override
    public Object then(Task task) {
        // getResult throws if the Task failed or has not finished, and the cast fails if its
        // result is not a Bundle. The intent is read from the "notification_data" key of that
        // Bundle.
        Intent intent = ((Bundle) task.getResult()).getParcelable("notification_data");
        if (intent != null) {
            // A message is built only when the Bundle carries that intent; otherwise the
            // continuation yields null.
            return new notifications.NotificationMessage(intent);
        }
        return null;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and does no check at runtime, so any Throwable, checked ones
        // included, leaves here unchanged. At a call site T is inferred as RuntimeException, which
        // is why callers need no throws clause.
        throw (T) thrown;
    }

}
