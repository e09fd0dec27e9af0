/*
 * Empty generic marker interface; it declares no members, so implementing it requires nothing.
 */
package com.zoho.desk.core

interface ZDTypeCallBack<T>
