/*
 * Holds one process-wide Library instance in a static field, written through setLibrary and read
 * through getLibrary. The Companion versions add Kotlin null checks, so a Library must be set
 * before Companion.getLibrary is called.
 */
package com.bratavio.platform.mobile.libservice;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.bratavio.core.Library;

public final class LibraryHolder {
    public static Library library;

    public static final Companion Companion = new Companion(null);

    public static final Library getLibrary() {
        return library;
    }

    public static final void setLibrary(Library library) {
        LibraryHolder.library = library;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Library getLibrary() {
            Library library2 = LibraryHolder.getLibrary();
            if (library2 != null) {
                return library2;
            }
            // This call always throws, so the return null below is never reached and callers get
            // an exception instead of null.
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            return null;
        }

        public final void setLibrary(Library libImpl) {
            // A null argument throws here before the field is touched.
            Intrinsics.checkNotNullParameter(libImpl, "libImpl");
            LibraryHolder.setLibrary(libImpl);
        }
    }
}
