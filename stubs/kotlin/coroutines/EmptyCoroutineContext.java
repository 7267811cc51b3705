// Stand-in for Kotlin's empty coroutine context, in the project's own CoroutineContext shape;
// kotlin-stdlib's own implements Kotlin's CoroutineContext, so this one comes first on the class path.
package kotlin.coroutines;

import coroutine.context.CoroutineContext;

import kotlin.jvm.functions.Function2;

public final class EmptyCoroutineContext implements CoroutineContext {

    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return initial;
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        return null;
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        return this;
    }
}
