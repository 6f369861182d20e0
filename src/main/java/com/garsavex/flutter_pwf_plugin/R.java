package com.garsavex.flutter_pwf_plugin;

public final class R {
private R() {}
}
