package com.drasarel.completemindfulness.datalayer;

/**
 * Holds no members and is not referenced by the code shown.
 */
public class StoreListActivity {
}
