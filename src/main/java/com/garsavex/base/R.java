package com.garsavex.base;

public final class R {
private R() {}
}
