// Stand-in for the Facebook SDK's AccessToken (short name a_2): a type only.
package com.facebook;

public class a_2 {
}
