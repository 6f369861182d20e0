package dev.ms.convert_native_img_stream;

public final class R {
  private R() {}
}
