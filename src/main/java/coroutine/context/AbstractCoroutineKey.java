/*
 * Keys that turn a context element into a more specific type through a supplied function, and that
 * point back to a root key. The constructor records the function and resolves the root key. cast
 * then simply runs the function on an element.
 */
package coroutine.context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractCoroutineKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {

    public final Function1<CoroutineContext.Element, E> safeCast;
    public final CoroutineContext.Key<?> baseKey;

    public AbstractCoroutineKey(CoroutineContext.Key<B> baseKey, Function1<? super CoroutineContext.Element, ? extends E> safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        // Unchecked cast that only narrows the declared generic bounds; the same function object
        // is stored.
        this.safeCast = (Function1<CoroutineContext.Element, E>) safeCast;
        // Nested keys collapse to the first key that is not an AbstractCoroutineKey: a key built
        // on K1, where K1 is built on a plain key P, stores P.
        this.baseKey = (baseKey instanceof AbstractCoroutineKey)
                ? ((AbstractCoroutineKey<?, ?>) baseKey).baseKey
                : baseKey;
    }

    /**
     * Performs no type check itself and returns the function's result unchanged.
     */
    public final E cast(CoroutineContext.Element element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return safeCast.invoke(element);
    }
}
