// Stand-in for a Five ad SDK internal context class.
package com.elvovia.ad.internal.context;

public class f_2 {
}
