package unnamed;

public final class CrossFadeFactory implements TransitionFactory {
  public final int durationMillis;

  public CrossFadeFactory(int i) {
    this.durationMillis = i;
    // The duration must be positive. Zero or a negative value fails construction.
    if (!(i > 0)) {
      CoroutineErrors.fail("durationMillis must be > 0.");
      throw null;
    }
  }

  @Override
  public final TransitionResult transform(Target target, Source source) {
    // Non-LoadRequest sources and memory-cache hits show at once, with no fade.
    if (!(source instanceof LoadRequest)) {
      return new NoCrossFade(target, source);
    }
    if (((LoadRequest) source).cacheStrategy == CacheStrategy.MEMORY_CACHE) {
      return new NoCrossFade(target, source);
    }
    return new CrossFade(target, source, this.durationMillis);
  }
}
