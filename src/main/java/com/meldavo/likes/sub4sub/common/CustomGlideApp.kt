package com.meldavo.likes.sub4sub.common

import q3.a_2

/**
 * Adds no members; all behavior comes from a_2.
 */
class CustomGlideApp : a_2() {

}
