package coroutine.context;

import l3.l_2;

import t3.i_2;

/**
 * A key built from another AbstractCoroutineKey keeps that key's base rather than the key itself,
 * so chains of such keys always resolve to one root key.
 */
public abstract class AbstractCoroutineKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {

    public final l_2<CoroutineContext.Element, E> safeCast;
    public final CoroutineContext.Key<?> baseKey;

    public AbstractCoroutineKey(CoroutineContext.Key<B> baseKey, l_2<? super CoroutineContext.Element, ? extends E> safeCast) {
        i_2.j(baseKey, "baseKey");
        i_2.j(safeCast, "safeCast");
        this.safeCast = (l_2<CoroutineContext.Element, E>) safeCast;
        this.baseKey = (baseKey instanceof AbstractCoroutineKey)
                ? ((AbstractCoroutineKey<?, ?>) baseKey).baseKey
                : baseKey;
    }

    /**
     * Delegates to safeCast, so the result is whatever that function returns for the given
     * element.
     */
    public final E cast(CoroutineContext.Element element) {
        i_2.j(element, "element");
        return safeCast.f(element);
    }
}
