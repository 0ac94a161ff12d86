/*
 * An EditText that can redirect paste and suppress its text menus. onTextContextMenuItem
 * intercepts the paste action once a PasteCallBack is set and passes the clipboard's first item as
 * text. setCustomSelection installs one callback that refuses to open any action mode.
 */
package com.evterel.component.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

/**
 * EditText whose paste hands the clipboard text to a callback instead of inserting it.
 */
public class SelectionEdit extends EditText {

    public interface PasteCallBack {
        void onPaste(String text);
    }

    /**
     * Null until set; while it is null, paste behaves as a normal EditText paste.
     */
    private PasteCallBack pasteCallBack;

    public SelectionEdit(Context context) {
        super(context);
    }

    public SelectionEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPasteCallBack(PasteCallBack pasteCallBack) {
        this.pasteCallBack = pasteCallBack;
    }

    /**
     * false switches off long-press selection.
     */
    public void setCanSelection(boolean canSelection) {
        // Only long-press is affected; a tap still places the cursor.
        setLongClickable(canSelection);
    }

    /**
     * Shows no selection or paste menu on this box.
     */
    public void setCustomSelection() {
        // One callback serves both selection and insertion; returning false from
        // onCreateActionMode cancels the mode, so neither the copy and cut menu nor the paste
        // bubble appears.
        ActionMode.Callback callback = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
        setCustomSelectionActionModeCallback(callback);
        setCustomInsertionActionModeCallback(callback);
    }

    /**
     * Only paste with a callback set is diverted; every other menu item, and paste without a
     * callback, falls through to EditText.
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste && pasteCallBack != null) {
            ClipData clip = ((ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
            // An empty clipboard is swallowed: true is still returned, so nothing is inserted and
            // the callback is not called.
            if (clip != null && clip.getItemCount() > 0) {
                // coerceToText turns non-text items such as URIs or intents into text, so the
                // callback always receives a string.
                pasteCallBack.onPaste(clip.getItemAt(0).coerceToText(getContext()).toString());
            }
            return true;
        }
        return super.onTextContextMenuItem(id);
    }
}
