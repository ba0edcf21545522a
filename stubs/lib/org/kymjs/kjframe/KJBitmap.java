// Stand-in for KJFrame's image loader (org.kymjs.kjframe.KJBitmap): the app creates one and
// never uses it.
package org.kymjs.kjframe;

public class KJBitmap {
}
