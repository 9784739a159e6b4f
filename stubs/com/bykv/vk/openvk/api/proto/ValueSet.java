// Stand-in for the ad mediation SDK's ValueSet type (not served by any registry): a set of
// values, of which this project only asks whether it is empty.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
    boolean isEmpty();
}
