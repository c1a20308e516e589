package com.selsano.www.test.message

/**
 * Body of an UNKNOWN test message; its fields are not read, the raw JSON is stored as it is.
 */
class UnknownBodyBean
