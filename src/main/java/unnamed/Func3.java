package unnamed;

public interface Func3 extends kotlin.jvm.functions.Function3<Object,Object,Object,Object> {}
