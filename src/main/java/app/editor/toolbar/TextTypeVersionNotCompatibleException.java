package app.editor.toolbar;

/** Thrown when a text type version is not compatible. */
public final class TextTypeVersionNotCompatibleException extends java.lang.Exception {

  /** The text type version given. */
  private final long givenVersion;

  /** The text type version that the SDK can process. */
  private final long supportedVersion;

  /**
   * Construct an instance of the exception.
   *
   * @param givenVersion version that was given
   * @param supportedVersion version that the SDK can process
   */
  public TextTypeVersionNotCompatibleException(final long givenVersion,
      final long supportedVersion) {
    this.givenVersion = givenVersion;
    this.supportedVersion = supportedVersion;
  }

  /**
   * The constructor stores no message with the superclass, so this override is the only source of
   * text. It is built afresh from the two fields on every call.
   */
  @Override
  public String getMessage() {
    // With a given version of 3 and a supported version of 2, this yields
    // "TextTypeVersionNotCompatibleException. SDK can process 2 but 3 was given".
    return "TextTypeVersionNotCompatibleException. "
        + "SDK can process " + this.supportedVersion + " but "
        + this.givenVersion + " was given";
  }

}
