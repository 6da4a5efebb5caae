package group.infotech.mp.design.ui;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.ranges.RangesKt___RangesKt;

public final class SuffixVisualTransformation implements VisualTransformation {
    public final String suffix;

    public SuffixVisualTransformation(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public TransformedText filter(final AnnotatedString text) {
        // An empty field shows no suffix at all
        return new TransformedText(new AnnotatedString(text.length() == 0 ? "" : text + this.suffix, null, 2, null), new OffsetMapping() {
            final AnnotatedString original;

            {
                this.original = text;
            }

            @Override
            public int originalToTransformed(int offset) {
                return offset;
            }

            @Override
            public int transformedToOriginal(int offset) {
                return RangesKt___RangesKt.coerceAtMost(offset, this.original.length());
            }
        });
    }
}
