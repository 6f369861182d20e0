package com.garsavex.parentapp.model;

import java.io.Serializable;

/** An entry of {@link User}'s "su" list; nothing reads its fields, so it has none. */
public class Su implements Serializable {
}
