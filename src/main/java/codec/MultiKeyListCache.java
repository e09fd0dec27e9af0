package codec;

import androidx.annotation.CheckResult;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import collection.ObjectMap;
import util.MultiClassKey;

/**
 * Caches lists of type S keyed by a set of three classes, allowing for null contents.
 *
 * @param <S> the type of {@link List} contained by this cache
 */
public class MultiKeyListCache<S> {
  private final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();
  private final ObjectMap<MultiClassKey, List<S>> cache = new ObjectMap<>();

  @CheckResult
  public List<S> get(
      Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {

    // Borrows the spare lookup key; null means another thread holds it, so a new key is built
    // instead.
    MultiClassKey key = reusableKey.getAndSet(null);
    if (key == null) {
      key = new MultiClassKey(dataClass, resourceClass, transcodeClass);
    } else {
      key.set(dataClass, resourceClass, transcodeClass);
    }
    List<S> cached;
    //noinspection SynchronizationOnLocalVariableOrMethodParameter
    synchronized (cache) {
      cached = cache.get(key);
    }
    reusableKey.set(key);

    return cached;
  }

  public void put(
      Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, List<S> decoders) {
    //noinspection SynchronizationOnLocalVariableOrMethodParameter
    synchronized (cache) {
      // Stored keys are always new instances, never the reused one. A null list may be stored, and
      // get then returns null just as for a miss.
      cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), decoders);
    }
  }
}
