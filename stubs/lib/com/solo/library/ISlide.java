// Stand-in for the slide library's row interface (com.solo.library.ISlide): a row that slides
// open to show its menu.
package com.solo.library;

public interface ISlide {
    void close();
}
