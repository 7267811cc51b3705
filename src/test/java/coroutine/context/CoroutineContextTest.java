/*
 * Checks the project's coroutine context types against a minimal element, Job, whose get and
 * minusKey go through ElementDefaults and whose fold applies the operation once to itself. One
 * test covers how AbstractCoroutineKey resolves a chain of keys to its base and casts through the
 * function it was given; the other covers what a single element answers for its own key and for
 * another key.
 */
package coroutine.context;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import org.junit.Test;

public class CoroutineContextTest {

    /**
     * An element with its own anonymous key; an anonymous Key object has Object's identity
     * equality, so every new one is a different key.
     */
    static final class Job implements CoroutineContext.Element {
        static final CoroutineContext.Key<Job> KEY = new CoroutineContext.Key<Job>() {
        };

        @Override
        public Key<?> getKey() {
            return KEY;
        }

        @Override
        public <E extends Element> E get(Key<E> key) {
            return ElementDefaults.get(this, key);
        }

        @Override
        public CoroutineContext minusKey(Key<?> key) {
            return ElementDefaults.removeKey(this, key);
        }

        @Override
        public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
            // A context of one element folds to the operation applied once, to the initial value
            // and this element.
            return operation.invoke(initial, this);
        }
    }

    @Test
    public void aKeyOnAnotherKeyResolvesToItsBaseAndCastsThroughSafeCast() {
        AbstractCoroutineKey<Job, Job> first = new AbstractCoroutineKey<Job, Job>(Job.KEY, element -> (Job) element) {
        };
        // Built on first rather than on Job.KEY; baseKey still resolves to Job.KEY, so a chain of
        // keys collapses to its root key.
        AbstractCoroutineKey<Job, Job> second = new AbstractCoroutineKey<Job, Job>(first, element -> null) {
        };
        assertSame(Job.KEY, first.baseKey);
        assertSame(Job.KEY, second.baseKey);
        Job job = new Job();
        assertSame(job, first.cast(job));
        // cast uses each key's own function, so second yields null even for a matching Job.
        assertNull(second.cast(job));
    }

    @Test
    public void anElementAnswersOnlyForItsOwnKey() {
        Job job = new Job();
        CoroutineContext.Key<Job> other = new CoroutineContext.Key<Job>() {
        };
        assertSame(job, job.get(Job.KEY));
        assertNull(job.get(other));
        // Removing the element's own key leaves the shared empty context; any other key leaves the
        // element itself.
        assertSame(EmptyCoroutineContext.INSTANCE, job.minusKey(Job.KEY));
        assertSame(job, job.minusKey(other));
    }
}
