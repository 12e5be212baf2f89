package unnamed;

/** A function of one argument (kotlin Function1). */
public interface Func1 extends kotlin.jvm.functions.Function1<Object, Object> {}
