/*
 * Stand-in for OpenCV's native library (libopencv_java4.so, not in the tree). ScannerActivity loads
 * it before the scanner library, which the device build links against it; the stand-in scanner
 * library needs nothing from it, so it is empty. Built by gcc in scripts/android-prepare.sh.
 */
