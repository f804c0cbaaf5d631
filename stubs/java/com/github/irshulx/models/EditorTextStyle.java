/*
 * Stand-in for Laser Native Editor's EditorTextStyle (com.github.irshulx:laser-native-editor, not
 * served by the registry): a small working replacement with only the members this app calls.
 */
package com.github.irshulx.models;

/** The styles Editor.updateTextStyle applies to the text block being edited. */
public enum EditorTextStyle {
    H1, H2, H3, BOLD, ITALIC, INDENT, OUTDENT, BLOCKQUOTE
}
