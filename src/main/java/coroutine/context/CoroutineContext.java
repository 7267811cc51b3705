/*
 * A context is a set of elements looked up by key, and each Element is itself a context holding
 * only itself. fold walks the elements, get looks one up and minusKey removes one. ElementDefaults
 * supplies the single-element versions of these lookups.
 */
package coroutine.context;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public interface CoroutineContext {
    interface Key<E extends Element> {}
    interface Element extends CoroutineContext {
        @Override
        <E extends Element> E get(Key<E> key);

        Key<?> getKey();

        final class ElementDefaults {

            public static <E extends Element> E get(Element $this, Key<E> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Keys are compared with equals, null-tolerant; on a mismatch the result is null
                // rather than an exception.
                return (Intrinsics.areEqual($this.getKey(), key)) ? ((E) $this) : null;
            }

            public static CoroutineContext removeKey(Element $this, Key<?> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Removing its own key leaves the shared empty context; any other key leaves this
                // element unchanged.
                return Intrinsics.areEqual($this.getKey(), key) ? EmptyCoroutineContext.INSTANCE : $this;
            }
        }
    }


    <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation);

    <E extends Element> E get(Key<E> key);

    CoroutineContext minusKey(Key<?> key);
}
