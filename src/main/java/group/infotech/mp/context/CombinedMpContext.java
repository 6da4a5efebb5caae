/*
 * A context made of several MpContext instances, with a companion singleton whose factory method
 * builds one from an array.
 */
package group.infotech.mp.context;

public interface CombinedMpContext extends MpContext {

    Companion companion = Companion.INSTANCE;


    public final class Companion {

        public static final Companion INSTANCE = new Companion();

        private Companion() {

        }

        /**
         * The array is passed to CombinedMpContextImpl without copying, and its order decides
         * precedence.
         */
        public final CombinedMpContext CombinedMpContext$mp_context(MpContext[] contexts) {
            return new CombinedMpContextImpl(contexts);
        }
    }

    MpContext[] getContexts();
}
