package com.example.open_cv;

public final class R {
private R() {}
}
