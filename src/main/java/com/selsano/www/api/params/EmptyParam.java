/*
 * Field-less payload, for requests whose body needs no specific content.
 */
package com.selsano.www.api.params;

public class EmptyParam {
}
