package app.editor.toolbar;

/** Thrown when a Znml version is not compatible. */
public final class ZnmlVersionNotCompatibleException extends java.lang.Exception {

  /** The Znml version given. */
  private final long givenVersion;

  /** The Znml version that the SDK can process. */
  private final long supportedVersion;

  /**
   * Construct an instance of the exception.
   *
   * @param givenVersion version that was given
   * @param supportedVersion version that the SDK can process
   */
  public ZnmlVersionNotCompatibleException(final long givenVersion,
      final long supportedVersion) {
    this.givenVersion = givenVersion;
    this.supportedVersion = supportedVersion;
  }

  /**
   * No message is passed to the superclass, so this override supplies all of the text. It is
   * rebuilt from both fields each time it is called.
   */
  @Override
  public String getMessage() {
    // With a given version of 5 and a supported version of 4, this yields
    // "ZnmlVersionNotCompatibleException. SDK can process 4 but 5 was given".
    return "ZnmlVersionNotCompatibleException. "
        + "SDK can process " + this.supportedVersion + " but "
        + this.givenVersion + " was given";
  }

}
