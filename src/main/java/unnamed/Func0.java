package unnamed;

/** A function of no arguments (kotlin Function0). */
public interface Func0 extends kotlin.jvm.functions.Function0<Object> {}
