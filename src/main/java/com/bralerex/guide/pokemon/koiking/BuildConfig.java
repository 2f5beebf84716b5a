package com.bralerex.guide.pokemon.koiking;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
