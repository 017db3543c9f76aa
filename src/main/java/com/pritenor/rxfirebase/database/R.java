package com.pritenor.rxfirebase.database;

public final class R {
}
