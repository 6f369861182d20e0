package ptmodule

/** A practice-test screen after which back shows the container's toolbar again and leaves. */
interface ExitableFragment
