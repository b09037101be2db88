/*
 * Packs many small callbacks into one Function1: each instance holds a kind byte and three
 * captured objects, and invoke switches on kind, casts the captured objects to the types that
 * branch expects and applies them to the single argument. The branches cover Compose drawing, web
 * view teardown, channel writes, scrolling, menus, preferences, HTTP headers and client setup,
 * lifecycle and content observers, image states and focus search. Kind 22 hands the argument to
 * applyEditAction, which maps a text-editing action's ordinal onto cursor moves, selection
 * changes, clipboard calls, command submission and undo or redo. The captured fields are final,
 * but most branches change the objects they hold, so instances share state with whoever built
 * them. Any Throwable, checked or not, leaves invoke unchanged through rethrow.
 */
package unnamed;

import android.app.Activity;
import android.app.RemoteAction;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.textclassifier.TextClassification;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.viewinterop.AndroidViewHolder;
import androidx.compose.ui.viewinterop.ViewFactoryHolder;

import com.valdavel.news.article.ui.scroller.ArticleFrameWebView;
import com.valdavel.news.capability.player.impl.provider.YoutubePlayerProviderImpl$VideoPlayer$playerWrapper$1$wrapper$1;

import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Several small function objects in one class; {@link #kind} selects which one runs.
 */
public final class EditorActionLambda implements Function1 {
    /**
     * Chooses the branch of invoke. Kinds 0 to 26 have their own case. Every other value,
     * including negative byte values, runs the default branch that registers a rotation-setting
     * observer. The constructors at 44, 51 and 65 fix kind to 3, 0 and 8. The constructor at 58
     * accepts any kind.
     */
    public final byte kind;
    /**
     * Captured inputs whose meaning depends on kind. Each branch of invoke casts them to its own
     * types, so a wrong pairing of kind and objects fails with ClassCastException only when invoke
     * runs, not at construction.
     */
    public final Object first;
    public final Object third;
    public final Object second;

    /**
     * Builds the kind 3 scroll-animation step. The params argument is not stored. The animation,
     * dispatcher and scroll scope become first, second and third.
     */
    public EditorActionLambda(ScrollAnimationState first, ScrollParams params, Dispatcher second, FlowScope third) {
        kind = 3;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds the kind 0 view-drawing callback. The parameters come in the order first, third,
     * second, so the layout-node holder ends up in third and the second ViewFactoryHolder ends up
     * in second, which is the order branch 0 reads them back in.
     */
    public EditorActionLambda(ViewFactoryHolder first, LayoutNodeHolder third, ViewFactoryHolder second) {
        kind = 0;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * General constructor: the caller supplies kind directly and must pass objects in the order
     * that branch casts them, or invoke throws ClassCastException.
     */
    public EditorActionLambda(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds the kind 8 search-history callback. The history argument is not stored. first is the
     * query text, second the version string compared with a stored key's name, and third the
     * preference key of the set the query joins.
     */
    public EditorActionLambda(SearchHistory history, String first, String second, PreferenceKey third) {
        kind = 8;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Runs one editing action on the TextEditor passed as argument. first is the action, whose
     * ordinal picks the case. second is the session that owns the clipboard, the command
     * submission and the undo stack. third receives a "consumed" flag for Enter and Tab. Handled
     * ordinals and ordinals that do nothing all return Unit. Only an ordinal with no case is
     * reported and yields null. Cases that cannot act, such as empty text, a missing layout or a
     * null word offset, break out and still return Unit.
     */
    private final Object applyEditAction(Object argument) {
        EditAction action = (EditAction) this.first;
        EditorSession session = (EditorSession) this.second;
        // Written only by ordinals 44 and 45, and only in single-line mode. Every other ordinal
        // leaves whatever value the caller put there.
        BooleanRef consumed = (BooleanRef) this.third;
        TextEditor editor = (TextEditor) argument;
        int ordinal = action.ordinal();
        Unit unit = Unit.INSTANCE;
        EditResult restored = null;
        switch (ordinal) {
            // Ordinals 17 to 19 go straight to the session's selection manager and ignore the
            // editor argument.
            case 17:
                {
                    session.selectionManager.copy(false);
                    return unit;
                }
            case 18:
                session.selectionManager.paste();
                return unit;
            case 19:
                session.selectionManager.cut();
                return unit;
            case 0:
                // Resets the cached x position before a horizontal move. Most horizontal and jump
                // cases do the same, but the line and page cases 10, 11, 13, 14 and 29 to 32 never
                // touch it.
                editor.positionCache.cachedX = null;
                // With empty text nothing moves. The case breaks, and the method still returns
                // Unit.
                if (editor.annotatedText.text.length() > 0) {
                    // A collapsed selection moves the caret one step left. Otherwise the existing
                    // selection is collapsed onto its visually left edge without moving past it:
                    // in left-to-right text that is min, in right-to-left text it is max. Example:
                    // selection 3..7 gives caret 3 in left-to-right text and caret 7 in
                    // right-to-left text.
                    if (TextRange.collapsed(editor.selection)) {
                        editor.moveLeft();
                        return unit;
                    }
                    boolean leftToRight = editor.isLeftToRight();
                    long selection = editor.selection;
                    if (leftToRight) {
                        int start = TextRange.min(selection);
                        editor.setSelection(start, start);
                        return unit;
                    }
                    int end = TextRange.max(selection);
                    editor.setSelection(end, end);
                }
                break;
            // Mirror of ordinal 0. A collapsed caret steps right; a range collapses to max in
            // left-to-right text or min in right-to-left text, so 3..7 becomes 7 or 3.
            case 1:
                editor.positionCache.cachedX = null;
                if (editor.annotatedText.text.length() > 0) {
                    if (TextRange.collapsed(editor.selection)) {
                        editor.moveRight();
                        return unit;
                    }
                    boolean leftToRight = editor.isLeftToRight();
                    long selection = editor.selection;
                    if (leftToRight) {
                        int end = TextRange.max(selection);
                        editor.setSelection(end, end);
                        return unit;
                    }
                    int start = TextRange.min(selection);
                    editor.setSelection(start, start);
                    return unit;
                }
                break;
            // Word move toward the visual left: the previous word offset in left-to-right text,
            // the next word offset in right-to-left text. outerText and innerText are the same
            // string, so the second length test always matches the first. A null offset leaves the
            // selection unchanged.
            case 3:
                {
                    PositionCache cache = editor.positionCache;
                    cache.cachedX = null;
                    AnnotatedText annotatedText = editor.annotatedText;
                    String outerText = annotatedText.text;
                    String innerText = annotatedText.text;
                    if (outerText.length() > 0) {
                        if (editor.isLeftToRight()) {
                            cache.cachedX = null;
                            if (innerText.length() > 0) {
                                Number offset = editor.previousWordOffset();
                                if (offset != null) {
                                    int intValue = offset.intValue();
                                    editor.setSelection(intValue, intValue);
                                    return unit;
                                }
                            }
                            break;
                        }
                        cache.cachedX = null;
                        if (innerText.length() > 0) {
                            Number offset = editor.nextWordOffset();
                            if (offset != null) {
                                int intValue = offset.intValue();
                                editor.setSelection(intValue, intValue);
                                return unit;
                            }
                        }
                    }
                    break;
                }
            // Word move toward the visual right, the mirror of ordinal 3. Next word in
            // left-to-right text, previous word in right-to-left text. A null offset does nothing.
            case 2:
                {
                    PositionCache cache = editor.positionCache;
                    cache.cachedX = null;
                    AnnotatedText annotatedText = editor.annotatedText;
                    String outerText = annotatedText.text;
                    String innerText = annotatedText.text;
                    if (outerText.length() > 0) {
                        if (editor.isLeftToRight()) {
                            cache.cachedX = null;
                            if (innerText.length() > 0) {
                                Number offset = editor.nextWordOffset();
                                if (offset != null) {
                                    int intValue = offset.intValue();
                                    editor.setSelection(intValue, intValue);
                                    return unit;
                                }
                            }
                            break;
                        }
                        cache.cachedX = null;
                        if (innerText.length() > 0) {
                            Number offset = editor.previousWordOffset();
                            if (offset != null) {
                                int intValue = offset.intValue();
                                editor.setSelection(intValue, intValue);
                                return unit;
                            }
                        }
                    }
                    break;
                }
            // Paragraph moves delegate entirely to the editor, with no empty-text test or cache
            // reset here.
            case 5:
                editor.moveToPreviousParagraph();
                return unit;
            case 4:
                editor.moveToNextParagraph();
                return unit;
            // Moves the caret one line up by asking offsetByLines with -1 against the current
            // layout result. When the text is empty or no layout result exists yet, the case
            // breaks without moving.
            case 10:
                if (editor.annotatedText.text.length() > 0) {
                    LayoutResult layout = editor.layoutResult;
                    if (layout != null) {
                        int offset = editor.offsetByLines(layout, -1);
                        editor.setSelection(offset, offset);
                        return unit;
                    }
                }
                break;
            case 11:
                if (editor.annotatedText.text.length() > 0) {
                    LayoutResult layout = editor.layoutResult;
                    if (layout != null) {
                        int offset = editor.offsetByLines(layout, 1);
                        editor.setSelection(offset, offset);
                        return unit;
                    }
                }
                break;
            // Page moves use the paragraph layout proxy instead of the layout result. -1 is one
            // page up and 1 one page down. A null proxy or empty text leaves the caret where it
            // is.
            case 13:
                if (editor.annotatedText.text.length() > 0) {
                    ParagraphLayout proxy = editor.layoutProxy;
                    if (proxy != null) {
                        int offset = editor.offsetByPages(proxy, -1);
                        editor.setSelection(offset, offset);
                        return unit;
                    }
                }
                break;
            case 14:
                if (editor.annotatedText.text.length() > 0) {
                    ParagraphLayout proxy = editor.layoutProxy;
                    if (proxy != null) {
                        int offset = editor.offsetByPages(proxy, 1);
                        editor.setSelection(offset, offset);
                        return unit;
                    }
                }
                break;
            // Ordinals 6 and 7 go to the logical line start and end. Ordinals 8 and 9 below pick
            // between these two by text direction.
            case 6:
                editor.moveToLineStart();
                return unit;
            case 7:
                editor.moveToLineEnd();
                return unit;
            // Visual line-left: line start in left-to-right text, line end in right-to-left text.
            // Ordinal 9 is the reverse.
            case 8:
                editor.positionCache.cachedX = null;
                if (editor.annotatedText.text.length() > 0) {
                    if (editor.isLeftToRight()) {
                        editor.moveToLineStart();
                        return unit;
                    }
                    editor.moveToLineEnd();
                    return unit;
                }
                break;
            case 9:
                editor.positionCache.cachedX = null;
                if (editor.annotatedText.text.length() > 0) {
                    if (editor.isLeftToRight()) {
                        editor.moveToLineEnd();
                        return unit;
                    }
                    editor.moveToLineStart();
                    return unit;
                }
                break;
            // Jumps to document start. Ordinal 16 jumps to the end at text length, so "hello" puts
            // the caret at 5..5.
            case 15:
                editor.positionCache.cachedX = null;
                if (editor.annotatedText.text.length() > 0) {
                    editor.setSelection(0, 0);
                    return unit;
                }
                break;
            case 16:
                {
                    editor.positionCache.cachedX = null;
                    AnnotatedText annotatedText = editor.annotatedText;
                    if (annotatedText.text.length() > 0) {
                        int length = annotatedText.text.length();
                        editor.setSelection(length, length);
                        return unit;
                    }
                    break;
                }
            // Ordinals 20 to 25 build an OffsetQuery tagged 16 to 21 in the same order.
            // queryOffsets turns it into a command list for the session to apply. A null list
            // means there is nothing to apply, and the case breaks.
            case 20:
                {
                    List commands = editor.queryOffsets(new OffsetQuery((byte) 16));
                    if (commands != null) {
                        session.submitCommands(commands);
                        return unit;
                    }
                    break;
                }
            case 21:
                {
                    List commands = editor.queryOffsets(new OffsetQuery((byte) 17));
                    if (commands != null) {
                        session.submitCommands(commands);
                        return unit;
                    }
                    break;
                }
            case 22:
                {
                    List commands = editor.queryOffsets(new OffsetQuery((byte) 18));
                    if (commands != null) {
                        session.submitCommands(commands);
                        return unit;
                    }
                    break;
                }
            case 23:
                {
                    List commands = editor.queryOffsets(new OffsetQuery((byte) 19));
                    if (commands != null) {
                        session.submitCommands(commands);
                        return unit;
                    }
                    break;
                }
            case 24:
                {
                    List commands = editor.queryOffsets(new OffsetQuery((byte) 20));
                    if (commands != null) {
                        session.submitCommands(commands);
                        return unit;
                    }
                    break;
                }
            case 25:
                {
                    List commands = editor.queryOffsets(new OffsetQuery((byte) 21));
                    if (commands != null) {
                        session.submitCommands(commands);
                        return unit;
                    }
                    break;
                }
            // Enter inserts a newline command when the field is multi-line. In single-line mode
            // nothing is inserted. Instead consumed is set to whether the session's caret offset
            // appears in the document manager's lineEnds set, which the caller can read after
            // invoke returns.
            case 44:
                {
                    if (!session.singleLine) {
                        session.submitCommands(Lists.of(new TextCommand("\n", 1)));
                        return unit;
                    }
                    DocumentManager documentManager = session.editorHost.documentManager;
                    int caretOffset = session.caretOffset;
                    consumed.element = documentManager.state.lineEnds.contains(caretOffset);
                    return unit;
                }
            // Tab inserts a tab command in multi-line fields. Single-line fields insert nothing
            // and report consumed as false.
            case 45:
                if (!session.singleLine) {
                    session.submitCommands(Lists.of(new TextCommand("\t", 1)));
                    return unit;
                }
                consumed.element = false;
                return unit;
            // Selects the whole text, 0 to length. Empty text breaks without touching the
            // selection.
            case 26:
                {
                    editor.positionCache.cachedX = null;
                    AnnotatedText annotatedText = editor.annotatedText;
                    if (annotatedText.text.length() > 0) {
                        editor.setSelection(0, annotatedText.text.length());
                        return unit;
                    }
                    break;
                }
            // Ordinals 27 to 42 repeat the moves above and then call selectMovement. Unlike the
            // plain moves, they call selectMovement even when the text is empty or no offset was
            // found, because they never break early.
            case 27:
                editor.moveLeft();
                editor.selectMovement();
                return unit;
            case 28:
                editor.moveRight();
                editor.selectMovement();
                return unit;
            // Word move left with selection: the same direction rule as ordinal 3, then
            // selectMovement is called whether or not an offset was found.
            case 35:
                {
                    PositionCache cache = editor.positionCache;
                    cache.cachedX = null;
                    AnnotatedText annotatedText = editor.annotatedText;
                    String outerText = annotatedText.text;
                    String innerText = annotatedText.text;
                    if (outerText.length() > 0) {
                        if (editor.isLeftToRight()) {
                            cache.cachedX = null;
                            if (innerText.length() > 0) {
                                Number offset = editor.previousWordOffset();
                                if (offset != null) {
                                    int intValue = offset.intValue();
                                    editor.setSelection(intValue, intValue);
                                }
                            }
                        } else {
                            cache.cachedX = null;
                            if (innerText.length() > 0) {
                                Number offset = editor.nextWordOffset();
                                if (offset != null) {
                                    int intValue = offset.intValue();
                                    editor.setSelection(intValue, intValue);
                                }
                            }
                        }
                    }
                    editor.selectMovement();
                    return unit;
                }
            // Word move right with selection: next word in left-to-right text, previous in
            // right-to-left text, then selectMovement.
            case 36:
                {
                    PositionCache cache = editor.positionCache;
                    cache.cachedX = null;
                    AnnotatedText annotatedText = editor.annotatedText;
                    String outerText = annotatedText.text;
                    String innerText = annotatedText.text;
                    if (outerText.length() > 0) {
                        if (editor.isLeftToRight()) {
                            cache.cachedX = null;
                            if (innerText.length() > 0) {
                                Number offset = editor.nextWordOffset();
                                if (offset != null) {
                                    int intValue = offset.intValue();
                                    editor.setSelection(intValue, intValue);
                                }
                            }
                        } else {
                            cache.cachedX = null;
                            if (innerText.length() > 0) {
                                Number offset = editor.previousWordOffset();
                                if (offset != null) {
                                    int intValue = offset.intValue();
                                    editor.setSelection(intValue, intValue);
                                }
                            }
                        }
                    }
                    editor.selectMovement();
                    return unit;
                }
            // Ordinal 38 pairs with the previous paragraph and 37 with the next, the reverse of
            // the numeric order used by plain moves 5 and 4.
            case 38:
                editor.moveToPreviousParagraph();
                editor.selectMovement();
                return unit;
            case 37:
                editor.moveToNextParagraph();
                editor.selectMovement();
                return unit;
            case 39:
                editor.moveToLineStart();
                editor.selectMovement();
                return unit;
            case 40:
                editor.moveToLineEnd();
                editor.selectMovement();
                return unit;
            // Visual line-left with selection. With empty text only the cache reset and
            // selectMovement happen.
            case 41:
                editor.positionCache.cachedX = null;
                if (editor.annotatedText.text.length() > 0) {
                    if (editor.isLeftToRight()) {
                        editor.moveToLineStart();
                    } else {
                        editor.moveToLineEnd();
                    }
                }
                editor.selectMovement();
                return unit;
            case 42:
                editor.positionCache.cachedX = null;
                if (editor.annotatedText.text.length() > 0) {
                    if (editor.isLeftToRight()) {
                        editor.moveToLineEnd();
                    } else {
                        editor.moveToLineStart();
                    }
                }
                editor.selectMovement();
                return unit;
            // Line and page moves with selection. A missing layout or proxy skips the move but
            // selectMovement still runs.
            case 29:
                if (editor.annotatedText.text.length() > 0) {
                    LayoutResult layout = editor.layoutResult;
                    if (layout != null) {
                        int offset = editor.offsetByLines(layout, -1);
                        editor.setSelection(offset, offset);
                    }
                }
                editor.selectMovement();
                return unit;
            case 30:
                if (editor.annotatedText.text.length() > 0) {
                    LayoutResult layout = editor.layoutResult;
                    if (layout != null) {
                        int offset = editor.offsetByLines(layout, 1);
                        editor.setSelection(offset, offset);
                    }
                }
                editor.selectMovement();
                return unit;
            case 31:
                if (editor.annotatedText.text.length() > 0) {
                    ParagraphLayout proxy = editor.layoutProxy;
                    if (proxy != null) {
                        int offset = editor.offsetByPages(proxy, -1);
                        editor.setSelection(offset, offset);
                    }
                }
                editor.selectMovement();
                return unit;
            case 32:
                if (editor.annotatedText.text.length() > 0) {
                    ParagraphLayout proxy = editor.layoutProxy;
                    if (proxy != null) {
                        int offset = editor.offsetByPages(proxy, 1);
                        editor.setSelection(offset, offset);
                    }
                }
                editor.selectMovement();
                return unit;
            // Document start and end with selection, ordinals 33 and 34. With empty text the caret
            // stays put before selectMovement.
            case 33:
                editor.positionCache.cachedX = null;
                if (editor.annotatedText.text.length() > 0) {
                    editor.setSelection(0, 0);
                }
                editor.selectMovement();
                return unit;
            case 34:
                {
                    editor.positionCache.cachedX = null;
                    AnnotatedText annotatedText = editor.annotatedText;
                    if (annotatedText.text.length() > 0) {
                        int length = annotatedText.text.length();
                        editor.setSelection(length, length);
                    }
                    editor.selectMovement();
                    return unit;
                }
            // Collapses the selection onto its end offset regardless of text direction, unlike
            // ordinals 0 and 1, which choose min or max.
            case 43:
                editor.positionCache.cachedX = null;
                if (editor.annotatedText.text.length() > 0) {
                    long selection = editor.selection;
                    int rangeDefault = TextRange.defaultValue;
                    // The selection end is packed in the low 32 bits.
                    int end = (int) (selection & 0xffffffffL);
                    editor.setSelection(end, end);
                    return unit;
                }
                break;
            case 46:
                {
                    // Undo first snapshots the editor's current composition, text and selection
                    // into the undo stack through record. It then pops the head only when the head
                    // has a predecessor: the head moves onto the redo stack and the predecessor
                    // becomes the value to restore. With a single entry nothing is restored and
                    // the case breaks.
                    session.undoStack.record(EditResult.allocate(editor.composition, editor.annotatedText, editor.selection, 4));
                    EditHistory history = session.undoStack;
                    StackNode undoHead = history.undoHead;
                    if (undoHead != null) {
                        StackNode next = (StackNode) undoHead.next;
                        if (next != null) {
                            history.undoHead = next;
                            // storedChars tracks the total text length held on the undo stack.
                            // Popping subtracts the head's length, and redo at 576 adds it back.
                            // Example: a 12-character head lowers a total of 40 to 28.
                            history.storedChars -= ((EditResult) undoHead.value).text.text.length();
                            EditResult current = (EditResult) undoHead.value;
                            StackNode redoHead = history.redoHead;
                            history.redoHead = new StackNode(redoHead, current, (byte) 22);
                            restored = (EditResult) next.value;
                        }
                    }
                    if (restored != null) {
                        // Only a restored value reaches onChange. When no entry could be popped,
                        // onChange is not called.
                        session.onChange.invoke(restored);
                        return unit;
                    }
                    break;
                }
            // Redo records no snapshot. It moves the redo head onto the undo stack, adds its text
            // length to storedChars and restores that same value. An empty redo stack breaks
            // without calling onChange.
            case 47:
                {
                    EditHistory history = session.undoStack;
                    StackNode redoHead = history.redoHead;
                    if (redoHead != null) {
                        history.redoHead = (StackNode) redoHead.next;
                        EditResult current = (EditResult) redoHead.value;
                        StackNode undoHead = history.undoHead;
                        history.undoHead = new StackNode(undoHead, current, (byte) 22);
                        int storedChars = history.storedChars;
                        history.storedChars = current.text.text.length() + storedChars;
                        restored = (EditResult) redoHead.value;
                    }
                    if (restored != null) {
                        session.onChange.invoke(restored);
                        return unit;
                    }
                    break;
                }
            // Ordinals 48 and 12 return Unit with no effect.
            case 48:
            case 12:
                break;
            // An ordinal with no case is reported, and null is returned instead of Unit, which is
            // the only non-Unit result of this method.
            default:
                ErrorReporter.report();
                return null;
        }
        // Reached by every case that breaks: empty text, a missing layout or proxy, a null word
        // offset or command list, or no undo or redo entry.
        return unit;
    }

    @Override
    public final Object invoke(Object argument) {
        try {
            byte kind = this.kind;
            // Defaults used as fallbacks: kind 9 returns "" when a header has no value, kind 14
            // treats "" as having no external address, and kind 8 uses it as the preference name
            // before the scan fills it in.
            String result = "";
            long zeroOffset = 0L;
            Object outcome = null;
            Unit unit = Unit.INSTANCE;
            boolean flag = false;
            Object third = this.third;
            Object second = this.second;
            Object first = this.first;
            switch (kind) {
                // Draws a hosted Android view onto the Compose draw scope's canvas. holder.y is
                // set to true only around the drawing step and is always reset to false
                // afterwards, whether or not view.draw ran.
                case 0:
                    {
                        AndroidViewHolder holder = (ViewFactoryHolder) first;
                        LayoutNodeHolder layoutNode = (LayoutNodeHolder) third;
                        View view = (ViewFactoryHolder) second;
                        DrawingScope drawScope = (DrawingScope) argument;
                        ViewKey viewKey = AndroidViewHolder.A;
                        ComposeCanvas canvasHolder = drawScope.drawContext().canvas();
                        // A GONE view is not drawn. Drawing also needs the layout node's owner to
                        // be an AndroidComposeView; any other owner skips view.draw but still sets
                        // and clears holder.y.
                        if (holder.b.getVisibility() != View.GONE) {
                            holder.y = true;
                            ComposeNodeOwner owner = layoutNode.owner;
                            AndroidComposeView composeView;
                            if (owner instanceof AndroidComposeView) {
                                composeView = (AndroidComposeView) owner;
                            } else {
                                composeView = null;
                            }
                            if (composeView != null) {
                                Canvas canvas = CanvasBridge.nativeCanvas(canvasHolder);
                                // getClass throws NullPointerException when the views handler is
                                // null, so drawing proceeds only when the handler exists.
                                composeView.getAndroidViewsHandler$ui().getClass();
                                view.draw(canvas);
                            }
                            holder.y = false;
                        }
                        return unit;
                    }
                // Tears down an article web view's wiring. It clears the stored web view state and
                // the resetter's target, drops the five bridge listeners, calls e on the Compose
                // view found in the header and footer containers, and finally passes the view and
                // the two interface names to WebInterfaceUtils.register.
                case 1:
                    {
                        WebViewResetter resetter = (WebViewResetter) first;
                        ArticleJsBridge bridge = (ArticleJsBridge) second;
                        WritableState webViewState = (WritableState) third;
                        ArticleFrameWebView view = (ArticleFrameWebView) argument;
                        view.getClass();
                        webViewState.setValue(null);
                        resetter.target = null;
                        bridge.headerListener = null;
                        bridge.contentListener = null;
                        bridge.footerListener = null;
                        bridge.scrollListener = null;
                        bridge.clickListener = null;
                        // Only the first child of each container is checked. A container that is
                        // not a ViewGroup, has no children (getChildAt returns null) or whose
                        // first child is not a ComposeView adds nothing.
                        ArrayList containers = ArrayUtils.toArrayList(new View[]{view.headerView, view.footerView});
                        ArrayList composeViews = new ArrayList<>();
                        int size = containers.size();
                        int i = 0;
                        while (i < size) {
                            Object element = containers.get(i);
                            i++;
                            View container = (View) element;
                            ViewGroup group;
                            if (container instanceof ViewGroup) {
                                group = (ViewGroup) container;
                            } else {
                                group = null;
                            }
                            View firstChild;
                            if (group != null) {
                                firstChild = group.getChildAt(0);
                            } else {
                                firstChild = null;
                            }
                            ComposeView composeView;
                            if (firstChild instanceof ComposeView) {
                                composeView = (ComposeView) firstChild;
                            } else {
                                composeView = null;
                            }
                            if (composeView != null) {
                                composeViews.add(composeView);
                            }
                        }
                        int composeCount = composeViews.size();
                        int j = 0;
                        while (j < composeCount) {
                            Object element = composeViews.get(j);
                            j++;
                            ((ComposeView) element).e();
                        }
                        WebInterfaceUtils.register(view, "AnalyticsWebInterface", "ArticleFrameInterface");
                        return unit;
                    }
                // Writes the whole buffer to the channel and records the last write count in
                // written. Without a listener it keeps writing until the buffer is drained. When a
                // write returns 0 the inner loop stops and the outer while starts writing again at
                // once. With a listener, each burst of writes is wrapped by onWritePossible and
                // onWriteDone.
                case 2:
                    {
                        WriteListener listener = (WriteListener) first;
                        IntRef written = (IntRef) second;
                        WritableByteChannel channel = (WritableByteChannel) third;
                        ByteBuffer buffer = (ByteBuffer) argument;
                        while (buffer.hasRemaining()) {
                            if (listener == null) {
                                do {
                                    written.element = channel.write(buffer);
                                } while (buffer.hasRemaining() && written.element > 0);
                                continue;
                            }
                            // One burst: onWritePossible, then writes while bytes remain and each
                            // write returns more than 0. onWriteDone follows when the buffer
                            // drains, a write returns 0 or less, or a write throws (the throwable
                            // is then rethrown). Example: 100 bytes written as 60 then 40 give one
                            // pair of calls. Writing 60 then 0 gives a second burst with another
                            // onWritePossible.
                            listener.onWritePossible();
                            while (true) {
                                writeStep: {
                                    int count;
                                    try {
                                        written.element = channel.write(buffer);
                                        if (!buffer.hasRemaining()) {
                                            break writeStep;
                                        }
                                        count = written.element;
                                    } catch (Throwable e) {
                                        listener.onWriteDone();
                                        throw e;
                                    }
                                    if (count > 0) {
                                        continue;
                                    }
                                }
                                listener.onWriteDone();
                                break;
                            }
                        }
                        return unit;
                    }
                // Applies one scroll-animation step of delta pixels. The sign flips the delta when
                // the animation runs backward. The scroll logic turns the value into an offset,
                // reversing it if needed, and performs the scroll on the scope's scroll logic. The
                // consumed amount is mapped back to the main axis and multiplied by the sign
                // again.
                case 3:
                    {
                        ScrollAnimationState animation = (ScrollAnimationState) first;
                        Dispatcher job = (Dispatcher) second;
                        FlowScope scrollScope = (FlowScope) third;
                        float delta = (Float) argument;
                        float sign;
                        if (animation.isForward) {
                            sign = 1.0F;
                        } else {
                            sign = -1.0F;
                        }
                        float signedDelta = sign * delta;
                        ValueStore logic = animation.scrollLogic;
                        long offset = logic.reverseIfNeeded(logic.toOffset(signedDelta));
                        ValueStore target = ((ScrollableHolder) scrollScope).scrollLogic;
                        float consumedDelta = logic.mainAxisComponent(logic.reverseIfNeeded(target.performScroll(target.scrollScope, offset, 1))) * sign;
                        // A shortfall is logged through the dispatcher. Example: backward delta 10
                        // becomes -10, and if only -4 is consumed, consumedDelta is 4, which is
                        // below 10, so the cancellation message is logged.
                        if (Math.abs(consumedDelta) < Math.abs(delta)) {
                            StringUtils.log(Messages.format("Scroll animation cancelled because scroll was not consumed (", consumedDelta, " < ",
                                    delta, ")"), null, job);
                        }
                        return unit;
                    }
                // Draws a text field's highlight and then its text, but only once a layout proxy
                // exists. The highlight is chosen in priority order: the selection highlight
                // state, else the preview highlight, else the value's own selection. Each range is
                // mapped through offsetMapping into transformed-text offsets, and a range that
                // maps to equal offsets draws nothing.
                case 4:
                    {
                        UnspecifiedForeground unspecified = UnspecifiedForeground.INSTANCE;
                        TextInputState state = (TextInputState) first;
                        EditResult value = (EditResult) second;
                        OffsetMapping offsetMapping = (OffsetMapping) third;
                        DrawingScope drawScope = (DrawingScope) argument;
                        ParagraphLayout layoutProxy = state.layoutProxy();
                        if (layoutProxy != null) {
                            ComposeCanvas canvas = drawScope.drawContext().canvas();
                            long highlight = ((TextRange) state.selectionHighlight.getValue()).packedValue;
                            long preview = ((TextRange) state.previewHighlight.getValue()).packedValue;
                            LayoutResult layoutResult = layoutProxy.layoutResult;
                            MultiParagraph multiParagraph = layoutResult.multiParagraph;
                            LayoutInput input = layoutResult.input;
                            HighlightPaint paint = state.highlightPaint;
                            long selectionColor = state.selectionColor;
                            if (!TextRange.collapsed(highlight)) {
                                paint.setColor(selectionColor);
                                int start = offsetMapping.mapOffset(TextRange.min(highlight));
                                int end = offsetMapping.mapOffset(TextRange.max(highlight));
                                if (start != end) {
                                    canvas.drawPath(layoutResult.pathForRange(start, end), paint);
                                }
                            } else if (!TextRange.collapsed(preview)) {
                                // The preview highlight uses the text style colour at one fifth of
                                // its alpha. A style colour value of 16L is treated as absent and
                                // replaced with UNSPECIFIED. Example: alpha 1.0 becomes 0.2.
                                long textColor = input.style.color();
                                ColorValue color = new ColorValue(textColor);
                                if (textColor == 16L) {
                                    color = null;
                                }
                                long baseColor;
                                if (color != null) {
                                    baseColor = color.value;
                                } else {
                                    baseColor = ColorValue.UNSPECIFIED;
                                }
                                paint.setColor(ColorValue.withAlpha(baseColor, ColorValue.alpha(baseColor) * 0.2F));
                                int start = offsetMapping.mapOffset(TextRange.min(preview));
                                int end = offsetMapping.mapOffset(TextRange.max(preview));
                                if (start != end) {
                                    canvas.drawPath(layoutResult.pathForRange(start, end), paint);
                                }
                            } else if (!TextRange.collapsed(value.selection)) {
                                paint.setColor(selectionColor);
                                long selection = value.selection;
                                int start = offsetMapping.mapOffset(TextRange.min(selection));
                                int end = offsetMapping.mapOffset(TextRange.max(selection));
                                if (start != end) {
                                    canvas.drawPath(layoutResult.pathForRange(start, end), paint);
                                }
                            }
                            int clip;
                            // Clipping applies only when the layout reports visual overflow and
                            // the input's overflow mode is not 3. The canvas is saved first, so
                            // the finally block below can restore it.
                            if (layoutResult.hasVisualOverflow() && input.overflow != 3) {
                                clip = 1;
                            } else {
                                clip = 0;
                            }
                            if (clip != 0) {
                                long size = layoutResult.size;
                                // The layout size packs width in the high 32 bits and height in
                                // the low 32 bits as ints. Each is widened to float and repacked,
                                // and the clip rectangle starts at offset zero. Example: size 200
                                // by 50 clips to 0,0 to 200,50.
                                BoundsRect bounds = Rects.fromOffsetAndSize(0L,
                                        (long) Float.floatToRawIntBits((int) (size >> 32)) << 32
                                        | Float.floatToRawIntBits((int) (size & 0xffffffffL)) & 0xffffffffL);
                                canvas.save();
                                ComposeCanvas.clipRect(canvas, bounds);
                            }
                            SpanStyle spanStyle = input.style.spanStyle;
                            TextDecoration decoration = spanStyle.decoration;
                            TextForeground foreground = spanStyle.foreground;
                            // Null decoration, shadow and draw style are replaced with NONE, NONE
                            // and FILL, so the paint calls below always receive non-null values.
                            TextDecoration decorationOrNone = decoration == null ? TextDecoration.NONE : decoration;
                            Shadow shadow = spanStyle.shadow;
                            Shadow shadowOrNone = shadow == null ? Shadow.NONE : shadow;
                            DrawStyle drawStyle = spanStyle.drawStyle;
                            DrawStyle drawStyleOrFill = drawStyle == null ? DrawStyles.FILL : drawStyle;
                            try {
                                // A foreground brush takes priority. Its alpha comes from the
                                // foreground unless the foreground is the unspecified instance, in
                                // which case it is 1.0. Without a brush a flat colour is used. The
                                // finally block restores the canvas only when it was saved,
                                // keeping save and restore balanced even if painting throws.
                                Brush brush = foreground.brush();
                                if (brush != null) {
                                    MultiParagraph.paintBrush(multiParagraph, canvas, brush, foreground != unspecified ? foreground.alpha() : 1.0F,
                                            shadowOrNone, decorationOrNone, drawStyleOrFill);
                                } else {
                                    long color;
                                    if (foreground != unspecified) {
                                        color = foreground.color();
                                    } else {
                                        color = ColorValue.UNSPECIFIED;
                                    }
                                    MultiParagraph.paintColor(multiParagraph, canvas, color, shadowOrNone, decorationOrNone, drawStyleOrFill);
                                }
                            } finally {
                                if (clip != 0) {
                                    canvas.restore();
                                }
                            }
                        }
                        return unit;
                    }
                // Fills a menu item list from the suggestion items in order. Action items always
                // become entries. Text-classification items are added only when a context is
                // present. Separators add the shared SEPARATOR entry. Items of any other type are
                // skipped.
                case 5:
                    {
                        SuggestionList suggestions = (SuggestionList) first;
                        Context context = (Context) second;
                        ActionHandler handler = (ActionHandler) third;
                        ItemList itemList = (ItemList) argument;
                        List items = suggestions.items;
                        int size = items.size();
                        for (int i = 0; i < size; i++) {
                            SuggestionItem item = (SuggestionItem) items.get(i);
                            if (item instanceof ActionItem) {
                                ActionItem actionItem;
                                ItemClickListener label = new ItemClickListener(actionItem = (ActionItem) item, (byte) 10);
                                ComposableLambda icon;
                                // An icon res of 0 means the entry has no icon.
                                if (actionItem.iconRes == 0) {
                                    icon = null;
                                } else {
                                    IconSupplier supplier = new IconSupplier(actionItem, (byte) 2);
                                    icon = new ComposableLambda(-1930700965, true, supplier);
                                }
                                ItemList.item(itemList, label, icon, new ActionRunner(actionItem, handler, (byte) 0), 6);
                            } else if (item instanceof TextSuggestionItem) {
                                TextSuggestionItem textItem = (TextSuggestionItem) item;
                                if (context != null) {
                                    int actionIndex = textItem.actionIndex;
                                    TextClassification classification = textItem.classification;
                                    Drawable drawable = textItem.icon;
                                    // A negative actionIndex builds an entry from the whole
                                    // classification, launched with the context. Otherwise the
                                    // entry uses the RemoteAction at that index, and List.get
                                    // throws when the index is past the end of getActions. In both
                                    // cases an icon is attached only when the item has a drawable.
                                    if (actionIndex < 0) {
                                        ActionWrapper label = new ActionWrapper(classification, (byte) 5);
                                        ComposableLambda icon;
                                        if (drawable != null) {
                                            IconSupplier supplier = new IconSupplier(drawable, (byte) 0);
                                            icon = new ComposableLambda(-1123224187, true, supplier);
                                        } else {
                                            icon = null;
                                        }
                                        ItemList.item(itemList, label, icon, new ScopedLambda(context, classification, (byte) 11), 6);
                                    } else {
                                        RemoteAction remoteAction = (RemoteAction) classification.getActions().get(actionIndex);
                                        ActionWrapper label = new ActionWrapper(remoteAction, (byte) 6);
                                        ComposableLambda icon;
                                        if (drawable != null) {
                                            IconSupplier supplier = new IconSupplier(drawable, (byte) 1);
                                            icon = new ComposableLambda(1106162332, true, supplier);
                                        } else {
                                            icon = null;
                                        }
                                        ItemList.item(itemList, label, icon, new RemoteActionRunner(remoteAction, (byte) 22), 6);
                                    }
                                }
                            } else if (item instanceof SeparatorItem) {
                                itemList.entries.add(MenuEntries.SEPARATOR);
                            }
                        }
                        return unit;
                    }
                // Adds the entry to the scope list and returns a new CapturedLambda over the
                // owner, the entry and the list as the result of invoke. The effect scope argument
                // is not read.
                case 6:
                    {
                        ScopeList scopes = (ScopeList) first;
                        ScopeEntry entry = (ScopeEntry) second;
                        ScopeOwner owner = (ScopeOwner) third;
                        EffectScope scope = (EffectScope) argument;
                        scopes.add(entry);
                        return new CapturedLambda(owner, entry, scopes);
                    }
                // Visits one focus candidate. The target itself returns false without calling
                // onFound. The root logs a message and returns null. Any other candidate returns
                // onFound's Boolean. The target test runs first, so when the target is also the
                // root the result is false.
                case 7:
                    {
                        FocusTarget target = (FocusTarget) first;
                        FocusState focusState = (FocusState) second;
                        Function1 onFound = (Function1) third;
                        FocusTarget candidate = (FocusTarget) argument;
                        if (!StringUtils.isSame(candidate, target)) {
                            if (StringUtils.isSame(candidate, focusState.root)) {
                                CoroutineErrors.log("Focus search landed at the root.");
                                return outcome;
                            }
                            flag = (Boolean) onFound.invoke(candidate);
                        }
                        outcome = flag;
                        return outcome;
                    }
                // Records a search query in preferences and always returns null. Repeating the
                // last query re-files it only when its stored key's name differs from the version
                // string. A new query may first evict one entry, then joins the set under setKey,
                // raises the count by one and becomes the last query.
                case 8:
                    {
                        String query = (String) first;
                        String version = (String) second;
                        PreferenceKey setKey = (PreferenceKey) third;
                        Preferences prefs = (Preferences) argument;
                        Long zero = 0L;
                        PreferenceKey countKey = SearchHistory.COUNT_KEY;
                        PreferenceKey lastKey = SearchHistory.LAST_KEY;
                        if (((String) PrefReader.read(prefs, lastKey, "")).equals(query)) {
                            PreferenceKey stored = SearchHistory.get(prefs, query);
                            if (stored != null && !stored.name.equals(version)) {
                                SearchHistory.remove(prefs, query);
                                HashSet updated = new HashSet<>((Collection) PrefReader.read(prefs, setKey, new HashSet<>()));
                                updated.add(query);
                                prefs.put(setKey, updated);
                            }
                        } else {
                            // Eviction runs only when the stored count is exactly 29. Example:
                            // count 29 evicts one entry, stores 28, then 29 after adding the
                            // query. Count 5 simply becomes 6.
                            long count = (Long) PrefReader.read(prefs, countKey, zero);
                            if (count + 1L == 30L) {
                                long currentCount = (Long) PrefReader.read(prefs, countKey, zero);
                                Set oldestSet = new HashSet<>();
                                String oldest = null;
                                // Find the smallest stored entry over all set-valued preferences.
                                for (Map.Entry entry : (Set<Map.Entry>) prefs.asMap().entrySet()) {
                                    if (entry.getValue() instanceof Set) {
                                        Set values = (Set) entry.getValue();
                                        for (String candidate : (Set<String>) values) {
                                            // The comparison keeps the first string seen among
                                            // equal minima. result holds the name of the
                                            // preference whose set contained the winner, and that
                                            // set minus the winner is written back under a freshly
                                            // built key with that name.
                                            if (oldest != null && oldest.compareTo(candidate) <= 0) {
                                                continue;
                                            }
                                            result = ((PreferenceKey) entry.getKey()).name;
                                            oldest = candidate;
                                            oldestSet = values;
                                        }
                                    }
                                }
                                HashSet trimmed = new HashSet<>(oldestSet);
                                trimmed.remove(oldest);
                                result.getClass();
                                prefs.put(new PreferenceKey(result), trimmed);
                                count = currentCount - 1L;
                                prefs.put(countKey, count);
                            }
                            HashSet updated = new HashSet<>((Collection) PrefReader.read(prefs, setKey, new HashSet<>()));
                            updated.add(query);
                            prefs.put(setKey, updated);
                            prefs.put(countKey, count + 1L);
                            prefs.put(lastKey, query);
                        }
                        return null;
                    }
                // Resolves one HTTP header value by name. The hashCode tests are a quick filter,
                // and each branch then confirms with equals, so a different name with the same
                // hash falls through to the generic path. Content-Length and Content-Type come
                // from the content itself, with "" when absent.
                case 9:
                    {
                        OutgoingContent content = (OutgoingContent) first;
                        Function1 defaultHeader = (Function1) second;
                        Function1 headerValues = (Function1) third;
                        String name = (String) argument;
                        name.getClass();
                        int hashCode = name.hashCode();
                        if (hashCode != -1844712829) {
                            if (hashCode != 949037134) {
                                if (hashCode == 1244061434 && name.equals("Content-Length")) {
                                    Long length = content.contentLength();
                                    if (length != null) {
                                        String lengthText = String.valueOf(length.longValue());
                                        if (lengthText == null) {
                                            return result;
                                        }
                                        result = lengthText;
                                    }
                                    return result;
                                }
                            } else if (name.equals("Content-Type")) {
                                ContentType type = content.contentType();
                                if (type != null) {
                                    result = type.toString();
                                }
                                return result;
                            }
                        } else if (name.equals("User-Agent")) {
                            result = content.headers().get("User-Agent");
                            if (result == null) {
                                result = (String) defaultHeader.invoke("User-Agent");
                                if (result == null) {
                                    Set headerNames = HttpDefaults.headerNames;
                                    return "ktor-client";
                                }
                            }
                            return result;
                        }
                        content.headers().getClass();
                        // Any other header joins the values list with commas, so ["a","b"] gives
                        // "a,b". A null list gives "".
                        List values = (List) headerValues.invoke(name);
                        if (values != null) {
                            result = CollectionUtils.joinToString(values, ",", null, null, 0, null, 62);
                        }
                        return result;
                    }
                // Attaches a lifecycle callback to the host and returns a CapturedLambda holding
                // the host, the callback and the shared ObjectRef. The callback and the returned
                // lambda both capture the same holder, so a value stored in it by one is seen by
                // the other.
                case 10:
                    {
                        LifecycleHost host = (LifecycleHost) first;
                        StateObserver observer = (StateObserver) second;
                        Function1 onEvent = (Function1) third;
                        EffectScope scope = (EffectScope) argument;
                        ObjectRef holder = new ObjectRef();
                        LifecycleCallback callback = new LifecycleCallback(observer, holder, onEvent, (byte) 0);
                        host.getLifecycle().addObserver(callback);
                        return new CapturedLambda(host, callback, holder, (byte) 2);
                    }
                // Collects the scope items stored under the argument key into collected, creating
                // the list on the first item. Nothing happens unless the key is in keys and the
                // cache holds a non-null value for it. The value is either a single item or a
                // MutableHashedSet whose occupied slots are all added.
                case 11:
                    {
                        Set keys = (Set) first;
                        SetCache cache = (SetCache) second;
                        ObjectRef collected = (ObjectRef) third;
                        if (keys.contains(argument)) {
                            Object stored = cache.store.get(argument);
                            if (stored != null) {
                                if (stored instanceof MutableHashedSet) {
                                    HashedSet set = (MutableHashedSet) stored;
                                    Object[] elements = set.elements;
                                    long[] metadata = set.metadata;
                                    // Group indices run from 0 to lastGroup, which is two less
                                    // than the metadata length. A metadata array shorter than two
                                    // skips the scan.
                                    int lastGroup = metadata.length - 2;
                                    if (lastGroup >= 0) {
                                        int group = 0;
                                        // Walk the control bytes group by group and collect every occupied slot.
                                        while (true) {
                                            long word = metadata[group];
                                            // A group whose masked test equals the constant is
                                            // skipped without visiting its slots.
                                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                                // Groups before the last scan 8 slots. For the last
                                                // group, ~0 >>> 31 is 1, so it scans 7. Example:
                                                // metadata length 3 gives lastGroup 1, so group 0
                                                // covers slots 0 to 7 and group 1 covers slots 8 to
                                                // 14. Finishing a short group ends the walk.
                                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                                for (int slot = 0; slot < slots; slot++) {
                                                    // A control byte below 128 marks an occupied slot,
                                                    // whose element sits at index group * 8 + slot.
                                                    if ((0xffL & word) < 128L) {
                                                        ScopeItem item = (ScopeItem) elements[(group << 3) + slot];
                                                        Object list = collected.element;
                                                        if (list == null) {
                                                            list = new ArrayList<>();
                                                            collected.element = list;
                                                        }
                                                        ((List) list).add(item);
                                                    }
                                                    // Shifting by 8 brings the next slot's control byte
                                                    // into the low byte.
                                                    word >>= 8;
                                                }
                                                if (slots != 8) {
                                                    return unit;
                                                }
                                            }
                                            if (group == lastGroup) {
                                                return unit;
                                            }
                                            group++;
                                        }
                                    }
                                } else {
                                    ScopeItem item = (ScopeItem) stored;
                                    Object list = collected.element;
                                    if (list == null) {
                                        list = new ArrayList<>();
                                        collected.element = list;
                                    }
                                    ((List) list).add(item);
                                }
                            }
                        }
                        return unit;
                    }
                // Configures the HTTP client builder in a fixed order: the base plugin, then
                // NegotiationPlugin with the client config, logging, cookies, a plugin created
                // under the name RemoteConfigTimeoutPlugin from the timeout state, and the
                // response plugin. The builder is then marked sealed, and ErrorPlugin is installed
                // last, after that flag is set.
                case 12:
                    {
                        HttpPlugin basePlugin = (HttpPlugin) first;
                        TimeoutState timeouts = (TimeoutState) second;
                        ClientConfig config = (ClientConfig) third;
                        ClientBuilder builder = (ClientBuilder) argument;
                        builder.getClass();
                        builder.install(basePlugin, new InstallBlock((byte) 28));
                        ConfigBlock configBlock = new ConfigBlock(config, (byte) 0);
                        PluginConfig defaults = ClientDefaults.DEFAULT;
                        builder.install(NegotiationPlugin.PLUGIN, new LambdaHolder(configBlock, (byte) 25));
                        builder.install(LoggingPlugin.PLUGIN, new InstallBlock((byte) 28));
                        builder.install(CookiesPlugin.PLUGIN, new FeatureLambda((byte) 13));
                        builder.install(Plugins.create("RemoteConfigTimeoutPlugin", new TimeoutPluginFactory(timeouts, (byte) 29)), new InstallBlock((byte) 28));
                        builder.install(ResponsePlugin.PLUGIN, new FeatureLambda((byte) 14));
                        builder.sealed = true;
                        FeatureLambda errorConfig = new FeatureLambda((byte) 15);
                        builder.install(ErrorPlugin.PLUGIN, errorConfig);
                        return unit;
                    }
                // Selects the first tab whose title equals the argument: it stores the tab's id in
                // the selected state and then calls onSelect with the tab. With no match nothing
                // changes, and with duplicate titles the earliest tab wins.
                case 13:
                    {
                        TabState tabs = (TabState) first;
                        WritableState selected = (WritableState) second;
                        Function1 onSelect = (Function1) third;
                        String title = (String) argument;
                        title.getClass();
                        Iterator iterator = tabs.items.iterator();
                        while (iterator.hasNext()) {
                            Object candidate = iterator.next();
                            if (StringUtils.isSame(((TabItem) candidate).title, title)) {
                                outcome = candidate;
                                break;
                            }
                        }
                        TabItem match = (TabItem) outcome;
                        if (match != null) {
                            selected.setValue(match.id);
                            onSelect.invoke(match);
                        }
                        return unit;
                    }
                // Handles a tab click by index. Two specific ids open a fixed external address
                // through Browser.open and skip the handler. Every other id goes to the handler's
                // onSelect with the index. An index outside the list makes List.get throw.
                case 14:
                    {
                        List tabs = (List) first;
                        Context context = (Context) second;
                        TabClickHandler handler = (TabClickHandler) third;
                        Integer index = (Integer) argument;
                        String id = ((TabItem) tabs.get(index)).id;
                        id.getClass();
                        if (id.equals("995")) {
                            result = "https://www.news.example/poll-center";
                        } else if (id.equals("994")) {
                            result = "https://media.example";
                        }
                        if (result.length() > 0) {
                            Browser browser = Browser.INSTANCE;
                            Browser.open(context, result);
                        } else {
                            handler.onSelect.invoke(index);
                        }
                        return unit;
                    }
                // Stores the low 32 bits of the node's position relative to its parent, read as a
                // float, in the offset state. Without a parent the zero offset gives 0.0.
                // onScrolled runs only while the enabled state is true.
                case 15:
                    {
                        Function0 onScrolled = (Function0) first;
                        FloatState offset = (FloatState) second;
                        ReadableState enabled = (WritableState) third;
                        Coordinates coordinates = (Coordinates) argument;
                        coordinates.getClass();
                        Coordinates parent = coordinates.parent();
                        offset.setFloat(Float.intBitsToFloat((int) ((parent != null ? parent.localPositionOf(coordinates, 0L) : zeroOffset) & 0xffffffffL)));
                        if ((Boolean) enabled.getValue()) {
                            onScrolled.invoke();
                        }
                        return unit;
                    }
                // Registers an entry under the key held in second. A first use removes the key
                // from pending, stores the entry and returns a CapturedLambda over the registry,
                // key and entry. A repeated key goes to Checks.illegalArgument instead, and
                // outcome stays null if that call returns.
                case 16:
                    {
                        KeyedRegistry registry = (KeyedRegistry) first;
                        RegistryEntry entry = (RegistryEntry) third;
                        EffectScope scope = (EffectScope) argument;
                        ObjectMap entries = registry.entries;
                        if (!entries.containsKey(second)) {
                            registry.pending.remove(second);
                            entries.put(second, entry);
                            outcome = new CapturedLambda(registry, second, entry, (byte) 3);
                        } else {
                            Checks.illegalArgument("Key ", second, " was used multiple times ");
                        }
                        return outcome;
                    }
                // When the change's key matches the key set, the change is consumed and handled is
                // set to true. A non-match never resets handled, so across several calls it
                // records whether any change matched.
                case 17:
                    {
                        KeyMatcher matcher = (KeyMatcher) first;
                        KeySet keySet = (KeySet) second;
                        BooleanRef handled = (BooleanRef) third;
                        InputChange change = (InputChange) argument;
                        if (matcher.matches(change.key, keySet)) {
                            change.consume();
                            handled.element = true;
                        }
                        return unit;
                    }
                // On close, onClose runs first, then the channel closes with the cause. Every
                // element still buffered is then drained through tryReceive and passed with the
                // cause to onUndelivered. A null result from getOrNull ends the drain, which also
                // means a buffered null element would stop it.
                case 18:
                    {
                        LambdaHolder onClose = (LambdaHolder) first;
                        ChannelOwner owner = (ChannelOwner) second;
                        Function2 onUndelivered = (Function2) third;
                        Throwable cause = (Throwable) argument;
                        onClose.invoke(cause);
                        ElementChannel channel = owner.channel;
                        channel.close(cause, false);
                        while (true) {
                            Object element = ChannelResults.getOrNull(channel.tryReceive());
                            if (element == null) {
                                return unit;
                            }
                            onUndelivered.invoke(element, cause);
                        }
                    }
                // Declares one lazy list item per row, with keys and content built from the same
                // rows list. Content also receives the label and a nested callback of this class.
                // The item count is read once, when invoke runs.
                case 19:
                    {
                        ArrayList rows = (ArrayList) first;
                        String label = (String) second;
                        EditorActionLambda nested = (EditorActionLambda) third;
                        ItemListScope scope = (ItemListScope) argument;
                        scope.getClass();
                        int size = rows.size();
                        KeyProvider keyProvider = new KeyProvider(rows, (byte) 3);
                        RowContent content = new RowContent(rows, label, nested, (byte) 1);
                        scope.items(size, null, keyProvider, new ComposableLambda(802480018, true, content));
                        return unit;
                    }
                // Puts a provider under the key, replacing any provider already stored there, and
                // returns a Disposer bound to the registry and key.
                case 20:
                    {
                        StateRegistry registry = (StateRegistry) first;
                        String key = (String) second;
                        ValueSource source = (ValueSource) third;
                        ((EffectScope) argument).getClass();
                        registry.providers.put(key, new RegisteredProvider(source, key, (byte) 0));
                        return new Disposer(registry, key, (byte) 10);
                    }
                // Applies the edit commands to produce a new value. The active input session, if
                // any, is updated before onValueChange runs, so the session already holds the new
                // value when the callback sees it.
                case 21:
                    {
                        CommandProcessor processor = (CommandProcessor) first;
                        Function1 onValueChange = (Function1) second;
                        ObjectRef sessionRef = (ObjectRef) third;
                        List commands = (List) argument;
                        InputSession session = (InputSession) sessionRef.element;
                        EditResult newValue = processor.apply(commands);
                        if (session != null) {
                            session.update(null, newValue);
                        }
                        onValueChange.invoke(newValue);
                        return unit;
                    }
                case 22:
                    return applyEditAction(argument);
                // Rebuilds the text toolbar menu from scratch in a fixed order: Cut, Copy, Paste,
                // Select All, Autofill. Callbacks are built for every item, but an item is added
                // only when its condition holds. Labels and icons come from each MenuItemType.
                case 23:
                    {
                        TextFieldSelection manager = (TextFieldSelection) first;
                        CoroutineScopeHolder scope = (CoroutineScopeHolder) second;
                        Context context = (Context) third;
                        MenuBuilder builder = (MenuBuilder) argument;
                        builder.reset();
                        MutableItems menuItems = builder.items;
                        MenuItemType cut = MenuItemType.Cut;
                        // Cut needs a non-empty selection, an editable field and a clipboard. Copy
                        // needs only a non-empty selection and a clipboard. Paste needs
                        // editability, the canPaste state and a clipboard.
                        int canCut = !TextRange.collapsed(manager.value().selection) && manager.isEditable() && manager.clipboard != null ? 1 : 0;
                        CutAction cutAction = new CutAction(manager, null);
                        ScopedLambda cutLambda = new ScopedLambda(scope, cutAction, (byte) 12);
                        Resources resources = context.getResources();
                        MenuCallback cutCallback = new MenuCallback(cutLambda, null, (byte) 1);
                        if (canCut != 0) {
                            Object key = cut.getKey();
                            String string = resources.getString(cut.getStringId_9Hzcbyc());
                            int drawableId = cut.getDrawableId_3I4p1mQ();
                            menuItems.add(new ActionItem(key, string, drawableId, cutCallback));
                        }
                        MenuItemType copy = MenuItemType.Copy;
                        int canCopy = !TextRange.collapsed(manager.value().selection) && manager.clipboard != null ? 1 : 0;
                        CopyAction copyAction = new CopyAction(manager, null);
                        ScopedLambda copyLambda = new ScopedLambda(scope, copyAction, (byte) 12);
                        Resources copyResources = context.getResources();
                        MenuCallback copyCallback = new MenuCallback(copyLambda, null, (byte) 1);
                        if (canCopy != 0) {
                            Object key = copy.getKey();
                            String string = copyResources.getString(copy.getStringId_9Hzcbyc());
                            int drawableId = copy.getDrawableId_3I4p1mQ();
                            menuItems.add(new ActionItem(key, string, drawableId, copyCallback));
                        }
                        MenuItemType paste = MenuItemType.Paste;
                        int canPaste = manager.isEditable() && ((Boolean) manager.canPaste.getValue()).booleanValue() && manager.clipboard != null ? 1 : 0;
                        PasteAction pasteAction = new PasteAction(manager, null);
                        ScopedLambda pasteLambda = new ScopedLambda(scope, pasteAction, (byte) 12);
                        Resources pasteResources = context.getResources();
                        MenuCallback pasteCallback = new MenuCallback(pasteLambda, null, (byte) 1);
                        if (canPaste != 0) {
                            Object key = paste.getKey();
                            String string = pasteResources.getString(paste.getStringId_9Hzcbyc());
                            int drawableId = paste.getDrawableId_3I4p1mQ();
                            menuItems.add(new ActionItem(key, string, drawableId, pasteCallback));
                        }
                        MenuItemType selectAll = MenuItemType.SelectAll;
                        // Select All is offered only when the selection length differs from the
                        // text length. Example: "abc" with 0..3 selected hides it. The callback
                        // receives both selection actions.
                        int canSelectAll = TextRange.length(manager.value().selection) != manager.value().text.text.length() ? 1 : 0;
                        SelectionAction selectAction = new SelectionAction(manager, (byte) 0);
                        SelectionAction selectAllAction = new SelectionAction(manager, (byte) 1);
                        Resources selectAllResources = context.getResources();
                        MenuCallback selectAllCallback = new MenuCallback(selectAllAction, selectAction, (byte) 1);
                        if (canSelectAll != 0) {
                            Object key = selectAll.getKey();
                            String string = selectAllResources.getString(selectAll.getStringId_9Hzcbyc());
                            int drawableId = selectAll.getDrawableId_3I4p1mQ();
                            menuItems.add(new ActionItem(key, string, drawableId, selectAllCallback));
                        }
                        MenuItemType autofill = MenuItemType.Autofill;
                        // Autofill is offered only in editable fields with a collapsed selection.
                        // Otherwise flag, which is false, applies.
                        boolean canAutofill = manager.isEditable() && TextRange.collapsed(manager.value().selection) ? true : flag;
                        SelectionAction autofillAction = new SelectionAction(manager, (byte) 2);
                        Resources autofillResources = context.getResources();
                        MenuCallback autofillCallback = new MenuCallback(autofillAction, null, (byte) 1);
                        if (canAutofill) {
                            Object key = autofill.getKey();
                            String string = autofillResources.getString(autofill.getStringId_9Hzcbyc());
                            int drawableId = autofill.getDrawableId_3I4p1mQ();
                            menuItems.add(new ActionItem(key, string, drawableId, autofillCallback));
                        }
                        return unit;
                    }
                // Swaps the painter inside a loading or error image state when an override painter
                // was supplied. Errors caused by MissingDataException use the fallback painter,
                // and other errors use the error painter, always keeping the original error
                // result. Other states, or a null override, pass through unchanged.
                case 24:
                    {
                        ImagePainter loadingPainter = (ImagePainter) first;
                        ImagePainter fallbackPainter = (ImagePainter) second;
                        ImagePainter errorPainter = (ImagePainter) third;
                        ImageState state = (ImageState) argument;
                        if (state instanceof LoadingState) {
                            if (loadingPainter != null) {
                                state = new LoadingState(loadingPainter);
                            }
                        } else if (state instanceof ErrorState) {
                            ErrorState error = (ErrorState) state;
                            ErrorResult errorResult = error.result;
                            if (errorResult.throwable instanceof MissingDataException) {
                                if (fallbackPainter != null) {
                                    state = new ErrorState(fallbackPainter, errorResult);
                                }
                            } else if (errorPainter != null) {
                                state = new ErrorState(errorPainter, errorResult);
                            }
                        }
                        return state;
                    }
                // Routes the image state to its optional callback and returns Unit. EmptyState is
                // accepted silently. A state of any other unknown type is reported and null is
                // returned.
                case 25:
                    {
                        Function1 onLoading = (Function1) first;
                        Function1 onSuccess = (Function1) second;
                        Function1 onError = (Function1) third;
                        ImageState state = (ImageState) argument;
                        if (state instanceof LoadingState) {
                            if (onLoading != null) {
                                onLoading.invoke(state);
                            }
                        } else if (state instanceof SuccessState) {
                            if (onSuccess != null) {
                                onSuccess.invoke(state);
                            }
                        } else if (state instanceof ErrorState) {
                            if (onError != null) {
                                onError.invoke(state);
                            }
                        } else if (!(state instanceof EmptyState)) {
                            ErrorReporter.report();
                            return outcome;
                        }
                        outcome = unit;
                        return outcome;
                    }
                // Loads the video only when its id differs from the current one. The current id is
                // updated first, so with no player yet only the state changes. Loading starts at
                // position 0.
                case 26:
                    {
                        String videoId = (String) first;
                        WritableState currentVideo = (WritableState) second;
                        ReadableState player = (WritableState) third;
                        ((YoutubePlayerProviderImpl$VideoPlayer$playerWrapper$1$wrapper$1) argument).getClass();
                        if (!StringUtils.isSame(videoId, (String) currentVideo.getValue())) {
                            currentVideo.setValue(videoId);
                            VideoPlayer value = (VideoPlayer) player.getValue();
                            if (value != null) {
                                ((VideoPlayerImpl) value).loadVideo(videoId, 0.0F);
                            }
                        }
                        return unit;
                    }
                // Every kind outside 0 to 26 lands here. It watches the system
                // accelerometer-rotation setting, delivering changes on a handler for the main
                // looper, without descendant URIs. It returns a CapturedLambda holding the
                // context, the observer and the activity.
                default:
                    {
                        Context context = (Context) first;
                        WritableState rotationState = (WritableState) second;
                        Activity activity = (Activity) third;
                        ((EffectScope) argument).getClass();
                        Handler handler = new Handler(Looper.getMainLooper());
                        RotationObserver observer = new RotationObserver(context, rotationState, handler);
                        context.getContentResolver()
                                .registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, observer);
                        return new CapturedLambda(context, observer, activity, (byte) 4);
                    }
            }
        } catch (Throwable undeclared) {
            // The throwable is rethrown as is, not wrapped, so callers see the original exception
            // type.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets call sites write throw rethrow(x), which ends their
        // flow there.
        throw (T) thrown;
    }
}
