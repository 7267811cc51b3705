// Stand-in for Kotlin's empty coroutine context, in the project's own CoroutineContext shape.
package kotlin.coroutines;

import coroutine.context.CoroutineContext;

import l3.p_2;

public final class EmptyCoroutineContext implements CoroutineContext {

    public static final EmptyCoroutineContext c = new EmptyCoroutineContext();

    @Override
    public <R> R fold(R initial, p_2<? super R, ? super Element, ? extends R> operation) {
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
