package com.belvirel.oek.sg.inspector.photoedit

/** The photo editor's tool: nothing chosen yet (`select`), rectangles or pen strokes. */
enum class PhotoEditMode { select, rect, paint }
