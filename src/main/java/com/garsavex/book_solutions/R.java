package com.garsavex.book_solutions;

public final class R {
private R() {}
}
