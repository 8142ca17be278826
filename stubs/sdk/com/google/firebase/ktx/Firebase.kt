// Stand-in for Firebase's entry object: there is no Firebase project or push service here.
package com.google.firebase.ktx

object Firebase
