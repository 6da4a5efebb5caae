/*
 * Carries a text and two flags, gallery and multi, which are set once in the constructor and read
 * back through getters.
 */
package com.belvirel.oek.sg.inspector.attachment;

public final class AttachmentConfigureResultUi {
    public final boolean isGallery;
    public final boolean isMulti;
    public final String text;

    /**
     * Arguments come in the order text, isGallery, isMulti, which differs from the field order
     * above.
     */
    public AttachmentConfigureResultUi(String text, boolean isGallery, boolean isMulti) {
        this.text = text;
        this.isGallery = isGallery;
        this.isMulti = isMulti;
    }

    public final String getText() {
        return this.text;
    }

    public final boolean isGallery() {
        return this.isGallery;
    }

    public final boolean isMulti() {
        return this.isMulti;
    }
}
