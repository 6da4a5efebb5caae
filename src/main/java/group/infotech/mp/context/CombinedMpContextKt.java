package group.infotech.mp.context;

import java.util.List;

import kotlin.collections.ArraysKt;

public abstract class CombinedMpContextKt {

    public static final MpContext plus(MpContext left, MpContext right) {
        EmptyMpContext empty = EmptyMpContext.INSTANCE;
        if (right == empty) {
            return left;
        }
        if (left == empty) {
            return right;
        }
        boolean leftCombined = left instanceof CombinedMpContext;
        if (leftCombined && right instanceof CombinedMpContext) {
            return add((CombinedMpContext) left, (CombinedMpContext) right);
        }
        MpContext[] contexts;
        if (leftCombined) {
            contexts = (MpContext[]) ArraysKt.plus(((CombinedMpContext) left).getContexts(), right);
        } else {
            if (!(right instanceof CombinedMpContext)) {
                return CombinedMpContext.companion.CombinedMpContext$mp_context(new MpContext[]{left, right});
            }
            contexts = (MpContext[]) ArraysKt.plus(new MpContext[]{left},
                    ((CombinedMpContext) right).getContexts());
        }
        // Null out later duplicates of contexts that already occur earlier
        int lastIndex = ArraysKt.getLastIndex(contexts) - 1;
        int eliminated = 0;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                MpContext current = contexts[i];
                if (current != null) {
                    int inner = i + 1;
                    int last = ArraysKt.getLastIndex(contexts);
                    if (inner <= last) {
                        while (true) {
                            if (current == contexts[inner]) {
                                contexts[inner] = null;
                                eliminated++;
                            }
                            if (inner == last) {
                                break;
                            }
                            inner++;
                        }
                    }
                }
                if (i == lastIndex) {
                    break;
                }
                i++;
            }
        }
        MpContext[] array = new MpContext[contexts.length - eliminated];
        int j = 0;
        int filled = 0;
        int length = contexts.length;
        while (j < length) {
            MpContext mpContext = contexts[j];
            if (mpContext != null) {
                array[filled] = mpContext;
                filled++;
            }
            j++;
        }
        return CombinedMpContext.companion.CombinedMpContext$mp_context(array);
    }

    public static final MpContext add(CombinedMpContext combined, CombinedMpContext context) {
        MpContext folded = combined;
        MpContext[] contexts = context.getContexts();
        int length = contexts.length;
        int i2 = 0;
        while (i2 < length) {
            MpContext element = contexts[i2];
            i2++;
            if (element != context) {
                folded = plus(folded, element);
            }
        }
        return folded;
    }

    public static final MpContext combineContexts(List<? extends MpContext> list) {
        MpContext combined = EmptyMpContext.INSTANCE;
        int size = list.size();
        int i2 = 0;
        while (i2 < size) {
            MpContext element = list.get(i2);
            i2++;
            combined = plus(combined, element);
        }
        return combined;
    }
}
