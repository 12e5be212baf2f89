package unnamed;

/** A function of two arguments (kotlin Function2); a compiled suspend lambda takes its continuation last. */
public interface Action2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {}
