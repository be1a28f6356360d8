/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.jalbelor.drew.gooden.nba;

class EmptyHolder {
}
